// Stand-in for the base mod's particles (stubs/).
package com.github.manasmods.tensura.registry.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TensuraParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "tensura");
    public static final RegistryObject<SimpleParticleType> SOUL = PARTICLES.register("soul", SimpleParticleType::new);
}
