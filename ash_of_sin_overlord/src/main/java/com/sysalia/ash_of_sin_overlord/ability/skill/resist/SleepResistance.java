/*
 * The resistance tier against DROWSINESS, with a 700-point requirement and, while toggled on, the
 * same immunity as SleepNullification. getNullificationForm returns the registered
 * SLEEP_NULLIFICATION, which ties this skill to that stronger form. No constructor is declared
 * here, so the ResistSkill default constructor sets its resist type.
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
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class SleepResistance extends ResistSkill {
    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/resistance/sleep_resistance.png");
    }

    /**
     * This is the same 700-point requirement as the other resistance-tier skills in this package.
     */
    public int pointRequirement() {
        return 700;
    }

    @NotNull
    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) {
        return !instance.isToggled() ? new ArrayList<>() : List.of(TensuraMobEffects.DROWSINESS.get());
    }

    @Nullable
    protected ManasSkill getNullificationForm() {
        return ResistanceSkills.SLEEP_NULLIFICATION.get();
    }
}
