/*
 * A nullification-tier resist skill that, while toggled on, makes its holder immune to two vanilla
 * effects and to Tensura's TRUE_BLINDNESS. When it is toggled off, the immune list is empty.
 * DarknessAffectingResistance names this skill as its nullification form.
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

public class DarknessAffectingNullification extends ResistSkill {
    public DarknessAffectingNullification() {
        super(ResistType.NULLIFICATION);
    }

    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/resistance/darkness_affecting_nullification.png");
    }

    @NotNull
    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) {
        // The off-branch returns a new mutable ArrayList, but the on-branch List.of is immutable,
        // so callers cannot add to the result in that case.
        return !instance.isToggled() ? new ArrayList<>() : List.of(MobEffects.f_19610_, MobEffects.f_216964_, TensuraMobEffects.TRUE_BLINDNESS.get());
    }
}
