// Stand-in for Minecraft's particle type (stubs/).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
