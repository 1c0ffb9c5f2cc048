// Stand-in for the base mod's damage source helper (stubs/).
package com.github.manasmods.tensura.util.damage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class DamageSourceHelper {
    public static boolean isPhysicalAttack(DamageSource source) { return !source.isMagic(); }

    /** Credits the entity with the target's hurt, as a hit would. */
    public static void markHurt(LivingEntity target, LivingEntity entity) { target.lastHurtByMob = entity; }
}
