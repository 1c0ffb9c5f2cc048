/*
 * A nullification-tier resist skill that, while toggled on, gives immunity to one vanilla effect
 * plus Tensura's INFECTION. When toggled off it returns an empty mutable list. DiseaseResistance
 * names this skill as its nullification form.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.resist;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class DiseaseNullification extends ResistSkill {
    public DiseaseNullification() {
        super(ResistType.NULLIFICATION);
    }

    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/resistance/disease_nullification.png");
    }

    @NotNull
    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) {
        // List.of returns an immutable list, unlike the off-branch ArrayList, so the two branches
        // differ in whether the result can be changed.
        return !instance.isToggled() ? new ArrayList<>() : List.of(MobEffects.f_19604_, TensuraMobEffects.INFECTION.get());
    }
}
