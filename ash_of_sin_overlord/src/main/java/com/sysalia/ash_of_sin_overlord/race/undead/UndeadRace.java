/*
 * Defines a base undead race with small starting stats and an extreme difficulty rating. It
 * branches four ways: a zombie and a skeleton from this mod's registry, and a wight and a ghoul
 * from the base mod. The zombie is both the default and the harvest festival evolution, and the
 * zombie warrior is the awakening route. Its intrinsic skills are a fresh list of resistances plus
 * dark vision. Players of this race count as majin and stay passively friendly with undead
 * entities.
 */
package com.sysalia.ash_of_sin_overlord.race.undead;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.race.RaceHelper;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;
import com.sysalia.ash_of_sin_overlord.registry.skill.IntrinsicSkills;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class UndeadRace extends Race {

    public UndeadRace() {
        // The difficulty is fixed for this race; no constructor argument can change it.
        super(Difficulty.EXTREME);
    }

    public double getBaseHealth() {
        return 10.0D;
    }

    public float getPlayerSize() {
        return 1.0F;
    }

    public double getBaseAttackDamage() {
        return 1.0D;
    }

    public double getBaseAttackSpeed() {
        return 4.0D;
    }

    public double getKnockbackResistance() {
        return 0.0D;
    }

    public double getJumpHeight() {
        // Jump height follows the default player value from the base mod's helper instead of a
        // number of its own.
        return JumpPowerHelper.defaultPlayer();
    }

    public double getMovementSpeed() {
        return 0.1D;
    }

    public double getSprintSpeed() {
        return 0.13D;
    }


    public double getAdditionalSpiritualHealth() {
        return 25;
    }

    public double getSpiritualHealthMultiplier() {
        return 1.5;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Unlike the fixed pairs in the other races shown, these are real ranges: aura from 10 *
        // 10 = 100 to 50 * 10 = 500, and magicules below from 300 to 700.
        return Pair.of(10d * 10.0d, 50d * 10.0d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(30d * 10.0d, 70d * 10.0d);
    }


    @Nullable
    public Race getDefaultEvolution(Player player) {
        // The zombie is the default path and also the harvest festival result below. Awakening
        // jumps past it to the zombie warrior, which is not in the next evolutions list.
        return TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ZOMBIE);
    }

    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ZOMBIE_WARRIOR);
    }

    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ZOMBIE);
    }

    @Override
    public boolean isMajin() {
        return true;
    }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // A new list on every call, so a caller may append to the returned list without affecting
        // later calls. Pain, paralysis and poison each get both a nullification and a resistance,
        // while physical attack resistance stands alone.
        List<TensuraSkill> skills = new ArrayList<>();
        skills.add(ResistanceSkills.PAIN_NULLIFICATION.get());
        skills.add(ResistanceSkills.PAIN_RESISTANCE.get());
        skills.add(ResistanceSkills.PARALYSIS_NULLIFICATION.get());
        skills.add(ResistanceSkills.PARALYSIS_RESISTANCE.get());
        skills.add(ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.get());
        skills.add(ResistanceSkills.POISON_NULLIFICATION.get());
        skills.add(ResistanceSkills.POISON_RESISTANCE.get());
        // The following resistances come from this mod's own registry
        skills.add(com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.DISEASE_NULLIFICATION.get());
        skills.add(com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.DISEASE_RESISTANCE.get());
        skills.add(com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.MIND_AFFECTING_RESISTANCE.get());
        skills.add(com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.MIND_AFFECTING_NULLIFICATION.get());
        skills.add(com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.DARKNESS_AFFECTING_RESISTANCE.get());
        skills.add(com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.DARKNESS_AFFECTING_NULLIFICATION.get());
        skills.add(com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.SLEEP_RESISTANCE.get());
        skills.add(com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills.SLEEP_NULLIFICATION.get());
        // Dark vision comes from this mod's intrinsic skill registry, per the import, not from the
        // base mod's class of the same name.
        skills.add(IntrinsicSkills.DARK_VISION.get());
        return skills;
    }

    public List<Race> getNextEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        // Zombie and skeleton are looked up by key in the race registry, while wight and ghoul
        // come straight from the base mod's registered entries.
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ZOMBIE));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.SKELETON));
        races.add(TensuraRaces.WIGHT.get());
        races.add(TensuraRaces.GHOUL.get());
        return races;
    }

    public boolean passivelyFriendlyWith(LivingEntity entity) {
        // Friendliness rests only on whether the other entity counts as undead to the base mod's
        // helper; nothing else about the entity is checked.
        return RaceHelper.isUndead(entity);
    }
}
