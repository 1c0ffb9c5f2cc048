/*
 * The resistance tier for mind-affecting effects, with a 700-point requirement, linked by
 * getNullificationForm to MIND_AFFECTING_NULLIFICATION. The static getMindAffectingEffects builds
 * the list that both tiers use while toggled on. It starts from three Tensura effects and drops
 * RAMPAGE for entities holding certain skills.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.resist;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;
import com.github.manasmods.tensura.registry.skill.UniqueSkills;
import com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class MindAffectingResistance extends ResistSkill {
    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/resistance/mind_affecting_resistance.png");
    }

    public int pointRequirement() {
        return 700;
    }

    @NotNull
    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) {
        return !instance.isToggled() ? new ArrayList<>() : getMindAffectingEffects(entity);
    }

    public static List<MobEffect> getMindAffectingEffects(LivingEntity entity) {
        // A mutable ArrayList is needed here because entries are removed below, and List.of would
        // throw on remove.
        List<MobEffect> list = new ArrayList<>();
        list.add(TensuraMobEffects.INSANITY.get());
        list.add(TensuraMobEffects.RAMPAGE.get());
        list.add(TensuraMobEffects.MIND_CONTROL.get());
        // Holders of Tensura's WRATH unique skill are not made immune to RAMPAGE.
        if (SkillUtils.hasSkill(entity, UniqueSkills.WRATH.get())) {
            list.remove(TensuraMobEffects.RAMPAGE.get());
        }

        // Optional skill from another mod; absent if that mod isn't loaded
        ManasSkill satanael = SkillAPI.getSkillRegistry().getValue(new ResourceLocation("trmysticism", "satanael"));
        // The null check covers the registry having no entry for that id. Removing RAMPAGE a
        // second time is harmless, because remove on a missing element just returns false. An
        // entity with both skills therefore ends up with only INSANITY and MIND_CONTROL.
        if (satanael != null && SkillUtils.hasSkill(entity, satanael)) {
            list.remove(TensuraMobEffects.RAMPAGE.get());
        }

        return list;
    }

    @Nullable
    protected ManasSkill getNullificationForm() {
        return ResistanceSkills.MIND_AFFECTING_NULLIFICATION.get();
    }
}
