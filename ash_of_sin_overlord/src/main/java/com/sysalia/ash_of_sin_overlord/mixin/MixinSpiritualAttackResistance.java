/*
 * Mixin that supplies isResistanceBypass for SpiritualAttackResistance, using the same Dark Soul
 * test as the nullification mixin. Spiritual damage from a living user with that skill toggled on
 * skips this resistance.
 */
package com.sysalia.ash_of_sin_overlord.mixin;

import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.skill.resist.SpiritualAttackResistance;
import com.sysalia.ash_of_sin_overlord.registry.skill.UniqueSkills;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin({SpiritualAttackResistance.class})
public abstract class MixinSpiritualAttackResistance {
    public boolean isResistanceBypass(DamageSource damageSource) {
        return canBypassSpiritual(damageSource);
    }

    private static boolean canBypassSpiritual(DamageSource damageSource) {
        // This is the entity the damage source reports, which can be null. The instanceof check
        // rejects null as well as non-living entities.
        Entity entity = damageSource.m_7639_();
        if (entity instanceof LivingEntity user) {
            return SkillUtils.isSkillToggled(user, UniqueSkills.DARK_SOUL.get());
        }
        return false;
    }
}
