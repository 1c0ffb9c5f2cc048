// Stand-in for Minecraft's particle options (stubs/).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
