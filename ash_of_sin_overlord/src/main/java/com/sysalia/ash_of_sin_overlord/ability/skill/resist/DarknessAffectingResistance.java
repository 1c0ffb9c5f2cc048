/*
 * The resistance-tier counterpart of DarknessAffectingNullification, with the same toggle-gated
 * immune list and a 700-point requirement. getNullificationForm returns the registered
 * DARKNESS_AFFECTING_NULLIFICATION skill, which links the two tiers. No constructor is declared,
 * so the ResistSkill no-argument constructor decides its resist type.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.resist;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;
import com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class DarknessAffectingResistance extends ResistSkill {
    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/resistance/darkness_affecting_resistance.png");
    }

    public int pointRequirement() {
        return 700;
    }

    @NotNull
    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) {
        // Keep this list matched with the nullification form, which lists the same three effects
        // in the same way.
        return !instance.isToggled() ? new ArrayList<>() : List.of(MobEffects.f_19610_, MobEffects.f_216964_, TensuraMobEffects.TRUE_BLINDNESS.get());
    }

    @Nullable
    protected ManasSkill getNullificationForm() {
        return ResistanceSkills.DARKNESS_AFFECTING_NULLIFICATION.get();
    }
}
