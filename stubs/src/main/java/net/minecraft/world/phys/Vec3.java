// Stand-in for Minecraft's Vec3 (stubs/).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record Vec3(double x, double y, double z) {
    public static Vec3 m_82512_(BlockPos pos) { return new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5); }

    public Vec3 add(Vec3 other) { return new Vec3(x + other.x, y + other.y, z + other.z); }

    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

    public Vec3 normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length < 1.0E-4 ? new Vec3(0, 0, 0) : scale(1 / length);
    }
}
