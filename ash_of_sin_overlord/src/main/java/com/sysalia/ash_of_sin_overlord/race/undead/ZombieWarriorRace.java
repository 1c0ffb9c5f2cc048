/*
 * Fixed numbers and evolution links for the zombie warrior, the branch of ZombieRace with the most
 * health (600) and attack (4.0). It follows ZOMBIE and, like SquireZombieRace, has DEATH_CAVALIER
 * as its only next race, reached by awakening with no EP evolution. Progress is the player's base
 * EP as a percentage of epToZombieWarrior.
 */
package com.sysalia.ash_of_sin_overlord.race.undead;

import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.sysalia.ash_of_sin_overlord.config.OverlordConfig;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Fighting branch of the zombie line; leads to death cavalier once awakened.
 */
public class ZombieWarriorRace extends ZombieRace {
    @Override
    public double getBaseHealth() {
        return 600.0;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4.0;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.3D;
    }

    @Override
    public double getMovementSpeed() {
        // Slower than SquireZombieRace's 0.13 walking and 0.16 sprinting.
        return 0.12D;
    }

    @Override
    public double getSprintSpeed() {
        return 0.15D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 75;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2.0;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Fixed rolls, adding up to the EP needed to become this race.
        return Pair.of(1500 * 100.0d, 1500 * 100.0d);
    }

    /**
     * Magicules fixed at 50000; with the 150000 aura the rolls total 200000, the same sum as the
     * squire zombie's even split.
     */
    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(500 * 100.0d, 500 * 100.0d);
    }

    /**
     * Death cavalier needs awakening, so there is no EP evolution.
     */
    @Nullable
    public Race getDefaultEvolution(Player player) {
        return null;
    }

    /**
     * Also returned for the harvest festival, since ZombieRace's override of it delegates here.
     */
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.DEATH_CAVALIER);
    }

    /**
     * New list per call with the one awakening target.
     */
    public List<Race> getNextEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.DEATH_CAVALIER));
        return races;
    }

    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ZOMBIE));
        return races;
    }

    /**
     * With a threshold of 400000, 100000 base EP gives 25.0; the result is not capped at 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // Progress toward this race itself, against its own threshold.
        return TensuraPlayerCapability.getBaseEP(player) * 100.0d / OverlordConfig.INSTANCE.racesConfig.epToZombieWarrior.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> stringList = new ArrayList<>();
        // Same single EP-requirement line as the rest of the zombie line.
        stringList.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return stringList;
    }
}
