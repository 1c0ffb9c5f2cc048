/*
 * An intrinsic skill that costs no magicules and, while toggled on, keeps a vanilla status effect
 * on its user at amplifier 1, with no particles or icon. canTick allows ticking only while the
 * instance is toggled. Toggling on runs onTick at once, and each onTick counts an activation in
 * the instance tag. onHeld applies a shorter copy of the effect while the skill is held.
 * onToggleOff clears the effect only when its amplifier is 1.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.intrinsic;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillHelper;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class DarkVisionSkill extends Skill {
    public DarkVisionSkill() {
        super(SkillType.INTRINSIC);
    }

    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/intrinsic/dark_vision.png");
    }

    /**
     * Toggling is allowed when the entity has no race or its race reports isMajin; any other race
     * is refused.
     */
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        Race race = TensuraPlayerCapability.getRace(entity);
        return race == null || race.isMajin();
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0.0;
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return instance.isToggled();
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        // The magicule check runs only on held ticks 0, 20, 40 and so on; if it reports the entity
        // out of magicule, returning false stops the hold.
        if (heldTicks % 20 == 0 && SkillHelper.outOfMagicule(entity, instance)) {
            return false;
        } else {
            // Mastery is granted every 60 held ticks but not at tick 0, so ticks 60, 120 and 180
            // each give one point.
            if (heldTicks % 60 == 0 && heldTicks > 0) {
                this.addMasteryPoint(instance, entity);
            }

            // The duration is 1200 ticks and the amplifier is 1; the three false arguments are the
            // ambient, visible and show-icon flags of the MobEffectInstance constructor.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1200, 1, false, false, false));
            return true;
        }
    }

    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        CompoundTag tag = instance.getOrCreateTag();
        // A missing key reads as 0, so the first activation grants mastery because 0 % 6 == 0, and
        // counts 6, 12 and 18 grant it again.
        int time = tag.m_128451_("activatedTimes");
        if (time % 6 == 0) {
            this.addMasteryPoint(instance, entity);
        }

        tag.m_128405_("activatedTimes", time + 1);
        // This uses a 36000-tick duration with the same amplifier 1 that onToggleOff checks before
        // clearing.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 36000, 1, false, false, false));
    }

    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        // Toggling on applies the effect and counts an activation straight away instead of waiting
        // for the next tick.
        this.onTick(instance, entity);
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        // Only remove night vision at the amplifier this skill applies
        if (entity.m_21023_(MobEffects.f_19611_)) {
            int level = Objects.requireNonNull(entity.m_21124_(MobEffects.f_19611_)).m_19564_();
            if (level == 1) {
                entity.m_21195_(MobEffects.f_19611_);
            }
        }

    }
}
