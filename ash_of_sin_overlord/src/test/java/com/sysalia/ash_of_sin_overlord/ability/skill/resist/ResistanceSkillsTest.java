/*
 * Checks the four resistance skills and their nullifications. The first test covers all eight
 * skills: an untoggled instance grants no immunity, while a toggled one returns its exact list and
 * the holder then refuses every listed effect. It also shows each resistance teaching its
 * nullification on reaching 700 mastery. The second shows that WRATH, or any skill registered as
 * trmysticism:satanael, takes RAMPAGE out of the mind-affecting lists. The third shows which hits
 * give disease resistance mastery.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.resist;

import static com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;
import com.github.manasmods.tensura.registry.skill.UniqueSkills;
import com.sysalia.ash_of_sin_overlord.Host;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ResistanceSkillsTest {
    private final ServerLevel level = new ServerLevel();

    @Test
    void toggledEachGivesItsImmuneListWhichTheHostRefusesAndItsResistanceLeadsToItsNullification() {
        List<MobEffect> disease = List.of(MobEffects.f_19604_, TensuraMobEffects.INFECTION.get());
        List<MobEffect> mind = List.of(TensuraMobEffects.INSANITY.get(), TensuraMobEffects.RAMPAGE.get(), TensuraMobEffects.MIND_CONTROL.get());
        List<MobEffect> darkness = List.of(MobEffects.f_19610_, MobEffects.f_216964_, TensuraMobEffects.TRUE_BLINDNESS.get());
        List<MobEffect> sleep = List.of(TensuraMobEffects.DROWSINESS.get());
        // Each resistance maps to the nullification its mastery should teach.
        Map<RegistryObject<? extends ResistSkill>, RegistryObject<? extends ResistSkill>> forms = Map.of(DISEASE_RESISTANCE, DISEASE_NULLIFICATION,
                MIND_AFFECTING_RESISTANCE, MIND_AFFECTING_NULLIFICATION, DARKNESS_AFFECTING_RESISTANCE, DARKNESS_AFFECTING_NULLIFICATION, SLEEP_RESISTANCE, SLEEP_NULLIFICATION);
        // Both forms of a pair share one list, so the checks expect identical immunity from them.
        Map<RegistryObject<? extends ResistSkill>, List<MobEffect>> immune = Map.of(DISEASE_RESISTANCE, disease, DISEASE_NULLIFICATION, disease,
                MIND_AFFECTING_RESISTANCE, mind, MIND_AFFECTING_NULLIFICATION, mind, DARKNESS_AFFECTING_RESISTANCE, darkness,
                DARKNESS_AFFECTING_NULLIFICATION, darkness, SLEEP_RESISTANCE, sleep, SLEEP_NULLIFICATION, sleep);
        immune.forEach((skill, effects) -> {
            // Map.of iterates in no set order, so every entry gets its own new mob and learned
            // skill.
            LivingEntity holder = Host.mob(level, 0);
            ManasSkillInstance instance = Host.learn(holder, skill);
            assertEquals(List.of(), skill.get().getImmuneEffects(instance, holder));
            // Before toggling, the first listed effect is still accepted.
            assertTrue(holder.m_7292_(new MobEffectInstance(effects.get(0), 100, 0)));
            instance.setToggled(true);
            assertEquals(effects, skill.get().getImmuneEffects(instance, holder), skill.getId().toString());
            // m_21219_ runs first, so the effect accepted before toggling does not count against
            // the loop, which needs every listed effect refused and absent.
            holder.m_21219_();
            effects.forEach(effect -> assertFalse(holder.m_7292_(new MobEffectInstance(effect, 100, 0)) || holder.m_21023_(effect)));
        });
        forms.forEach((resistance, nullification) -> {
            LivingEntity holder = Host.mob(level, 0);
            ManasSkillInstance instance = Host.learn(holder, resistance);
            // One point short of pointRequirement() leaves the nullification unlearned; the next
            // single point brings mastery to 700 and must teach it.
            resistance.get().addMasteryPoint(instance, holder, resistance.get().pointRequirement() - 1);
            assertFalse(SkillUtils.hasSkill(holder, nullification.get()));
            resistance.get().addMasteryPoint(instance, holder);
            assertEquals(700, instance.getMastery());
            assertTrue(SkillUtils.hasSkill(holder, nullification.get()), resistance.getId().toString());
        });
    }

    @Test
    void holdersOfWrathOrOfARegisteredSatanaelAreNotImmuneToRampage() {
        MobEffect rampage = TensuraMobEffects.RAMPAGE.get();
        // A plain mob's list holds RAMPAGE.
        assertTrue(MindAffectingResistance.getMindAffectingEffects(Host.mob(level, 0)).contains(rampage));
        LivingEntity wrathful = Host.mob(level, 0);
        Host.learn(wrathful, UniqueSkills.WRATH);
        // With WRATH only two of the three mind effects remain, and the nullification's list lacks
        // RAMPAGE too.
        assertEquals(2, MindAffectingResistance.getMindAffectingEffects(wrathful).size());
        assertFalse(MindAffectingNullification.getMindAffectingEffects(wrathful).contains(rampage));
        // Registering under trmysticism:satanael is enough; the skill is a bare ULTIMATE Skill.
        // The entry stays in the shared registry for the rest of the JVM, since Host loads once.
        Skill satanael = new Skill(Skill.SkillType.ULTIMATE);
        SkillAPI.getSkillRegistry().register(new ResourceLocation("trmysticism", "satanael"), satanael);
        LivingEntity holder = Host.mob(level, 0);
        SkillUtils.learnSkill(holder, satanael);
        assertFalse(MindAffectingResistance.getMindAffectingEffects(holder).contains(rampage));
    }

    @Test
    void diseaseResistanceIsLearnedOnlyFromLargeUncancelledHitsTakenWhileInfected() {
        LivingEntity entity = Host.mob(level, 0);
        ManasSkillInstance instance = Host.learn(entity, DISEASE_RESISTANCE);
        // Starting from -100 makes a single gain visible as -99.
        instance.setMastery(-100);
        DiseaseResistance skill = DISEASE_RESISTANCE.get();
        DamageSource source = new DamageSource("generic", null, null);
        // 150 damage without infection gives nothing.
        skill.onTakenDamage(instance, new LivingDamageEvent(entity, source, 150));
        entity.m_7292_(new MobEffectInstance(TensuraMobEffects.INFECTION.get(), 200, 0));
        // Infected, 100 damage gives nothing, so the cut-off lies above 100 and no higher than
        // 150.
        skill.onTakenDamage(instance, new LivingDamageEvent(entity, source, 100));
        LivingDamageEvent cancelled = new LivingDamageEvent(entity, source, 150);
        cancelled.setCanceled(true);
        // A cancelled 150 hit gives nothing either.
        skill.onTakenDamage(instance, cancelled);
        assertEquals(-100, instance.getMastery());
        // Only an uncancelled 150 hit taken while infected adds one point.
        skill.onTakenDamage(instance, new LivingDamageEvent(entity, source, 150));
        assertEquals(-99, instance.getMastery());
    }
}
