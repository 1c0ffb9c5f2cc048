// Stand-in for the base mod's damage sources (stubs/).
package com.github.manasmods.tensura.util.damage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class TensuraDamageSources {
    public static DamageSource soulConsume(LivingEntity entity) { return new TensuraDamageSource("tensura.soul_consume", entity, entity); }

    public static DamageSource synthesise(LivingEntity entity) { return new TensuraDamageSource("tensura.synthesise", entity, entity); }
}
