/*
 * Defines the skeleton mage race, a caster step between the skeleton and the elder lich. Its stats
 * favour magicules over aura. Its only forward path is the elder lich, both as the default and as
 * the sole listed next evolution, and it has no awakening or harvest festival route. Progress is
 * the player's base EP against this race's configured threshold. The intrinsic skills add four
 * elemental magics, each with one spell.
 */
package com.sysalia.ash_of_sin_overlord.race.undead;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.magic.SpiritualMagics;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.sysalia.ash_of_sin_overlord.config.OverlordConfig;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class SkeletonMageRace extends SkeletonRace {

    @Override
    public double getBaseHealth() {
        return 100.0;
    }

    @Override
    public double getBaseAttackDamage() {
        return 2;
    }


    @Override
    public double getMovementSpeed() {
        return 0.13D;
    }

    @Override
    public double getSprintSpeed() {
        return 0.16D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 100;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3.0;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Aura is fixed at 500 * 100 = 50,000, while magicules below are fixed at 2500 * 100 =
        // 250,000, five times as much.
        return Pair.of(500 * 100.0d, 500 * 100.0d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(2500 * 100.0d, 2500 * 100.0d);
    }

    @Nullable
    public Race getDefaultEvolution(Player player) {
        // The same registry lookup as the next evolutions list below, so the default path and the
        // only listed option stay the elder lich.
        return TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ELDER_LICH);
    }

    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return null;
    }


    public List<Race> getNextEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ELDER_LICH));
        return races;
    }

    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.SKELETON));
        return races;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Example: a base EP of 40,000 over a configured threshold of 80,000 gives 40,000 * 100 /
        // 80,000 = 50; the threshold used is the one named for the skeleton mage.
        return TensuraPlayerCapability.getBaseEP(player) * 100.0d / OverlordConfig.INSTANCE.racesConfig.epToSkeletonMage.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> stringList = new ArrayList<>();
        stringList.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return stringList;
    }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Keeps the parent's skills first, then appends earth, fire, water and wind, each followed
        // by one spell of its element: earth jail, fire breath, water cutter and wind blade.
        List<TensuraSkill> skills = super.getIntrinsicSkills(player);
        skills.add(SpiritualMagics.EARTH.get());
        skills.add(SpiritualMagics.EARTH_JAIL.get());
        skills.add(SpiritualMagics.FIRE.get());
        skills.add(SpiritualMagics.FIRE_BREATH.get());
        skills.add(SpiritualMagics.WATER.get());
        skills.add(SpiritualMagics.WATER_CUTTER.get());
        skills.add(SpiritualMagics.WIND.get());
        skills.add(SpiritualMagics.WIND_BLADE.get());
        return skills;
    }
}
