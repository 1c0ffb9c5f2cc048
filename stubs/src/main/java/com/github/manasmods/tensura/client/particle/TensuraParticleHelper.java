// Stand-in for the base mod's particle helper (stubs/): one particle into the level around the entity or position.
package com.github.manasmods.tensura.client.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TensuraParticleHelper {
    public static void addServerParticlesAroundSelf(Entity entity, ParticleOptions particle, double distance) {
        entity.m_9236_().m_7106_(particle, entity.m_20185_(), entity.m_20186_() + distance, entity.m_20189_(), 0, 0, 0);
    }

    public static void addServerParticlesAroundPos(RandomSource random, Level level, Vec3 pos, ParticleOptions particle, double distance) {
        level.m_7106_(particle, pos.x() + (random.m_188500_() - 0.5) * distance, pos.y(), pos.z() + (random.m_188500_() - 0.5) * distance, 0, 0, 0);
    }
}
