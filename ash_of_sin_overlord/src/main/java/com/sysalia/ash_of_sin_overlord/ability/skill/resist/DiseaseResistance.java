/*
 * The resistance tier for disease, with the same immune list as DiseaseNullification while toggled
 * and a 700-point requirement. getNullificationForm links it to the registered
 * DISEASE_NULLIFICATION. onTakenDamage is its learning path: hits taken while infected add learn
 * points as long as its mastery is still negative.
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
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import org.jetbrains.annotations.NotNull;

public class DiseaseResistance extends ResistSkill {
    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/resistance/disease_resistance.png");
    }

    public void onTakenDamage(ManasSkillInstance instance, LivingDamageEvent event) {
        // All four conditions must hold: the event is not cancelled, mastery is below 0, the
        // entity has INFECTION, and the damage exceeds learningCost. For example, with a
        // learningCost of 5, a hit of 6.0 counts but a hit of 5.0 does not, because the test is
        // strictly greater.
        if (!event.isCanceled() && instance.getMastery() < 0 && event.getEntity().m_21023_(TensuraMobEffects.INFECTION.get()) && event.getAmount() > (float)this.learningCost()) {
            this.addLearnPoint(instance, event.getEntity());
        }

    }

    public int pointRequirement() {
        return 700;
    }

    @NotNull
    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) {
        return !instance.isToggled() ? new ArrayList<>() : List.of(MobEffects.f_19604_, TensuraMobEffects.INFECTION.get());
    }

    @Nullable
    protected ManasSkill getNullificationForm() {
        return ResistanceSkills.DISEASE_NULLIFICATION.get();
    }
}
