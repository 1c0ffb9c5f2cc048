/*
 * The nullification-tier mind resistance: while toggled on, it is immune to exactly the list that
 * MindAffectingResistance builds for the same entity. When toggled off, it is immune to nothing.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.resist;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class MindAffectingNullification extends ResistSkill {
    public MindAffectingNullification() {
        super(ResistType.NULLIFICATION);
    }

    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/resistance/mind_affecting_nullification.png");
    }

    @NotNull
    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) {
        return !instance.isToggled() ? new ArrayList<>() : getMindAffectingEffects(entity);
    }

    /**
     * Delegating keeps both tiers on one list, so any change to the resistance's list, including
     * its RAMPAGE exceptions, applies here too.
     */
    public static List<MobEffect> getMindAffectingEffects(LivingEntity entity) {
        return MindAffectingResistance.getMindAffectingEffects(entity);
    }
}
