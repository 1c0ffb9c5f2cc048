/*
 * The nullification-tier sleep resistance: while toggled on, its only immunity is Tensura's
 * DROWSINESS, and toggled off it has none. SleepResistance names this skill as its stronger form.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.resist;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class SleepNullification extends ResistSkill {
    public SleepNullification() {
        super(ResistType.NULLIFICATION);
    }

    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/resistance/sleep_nullification.png");
    }

    @NotNull
    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) {
        // The single-element List.of is immutable, whereas the off-branch returns a new ArrayList
        // on each call.
        return !instance.isToggled() ? new ArrayList<>() : List.of(TensuraMobEffects.DROWSINESS.get());
    }
}
