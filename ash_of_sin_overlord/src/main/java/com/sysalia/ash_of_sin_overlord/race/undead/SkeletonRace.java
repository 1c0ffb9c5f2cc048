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
 * First step of the skeleton line, from undead to skeleton warrior or skeleton mage.
 */
public class SkeletonRace extends UndeadRace {
    @Override
    public double getBaseHealth() {
        // 30 base health, below the zombie's 40.
        return 30.0;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1.5;
    }

    @Override
    public double getMovementSpeed() {
        return 0.12D;
    }

    @Override
    public double getSprintSpeed() {
        return 0.15D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 1.75;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Fixed rolls, adding up to the EP needed to become this race.
        return Pair.of(30 * 100.0d, 30 * 100.0d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        // 30 * 100 = 3,000 magicules, equal to the aura, for 6,000 in all.
        return Pair.of(30 * 100.0d, 30 * 100.0d);
    }

    /**
     * Both next races are reached by EP; skeleton warrior is the default.
     */
    @Nullable
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.SKELETON_WARRIOR);
    }

    @Nullable
    public Race getAwakeningEvolution(Player player) {
        // No awakening target, so the harvest festival evolution below is null too.
        return null;
    }

    /**
     * The harvest festival awakens, so it leads where awakening does; races of this line that
     * have no awakening evolution have none either.
     */
    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return getAwakeningEvolution(player);
    }

    public List<Race> getNextEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        // Skeleton warrior is listed first, matching the default evolution; skeleton mage appears
        // only in this list.
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.SKELETON_WARRIOR));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.SKELETON_MAGE));
        return races;
    }

    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        // Undead is the only previous step, as for the zombie.
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.UNDEAD));
        return races;
    }

    /**
     * For example, 3,000 EP against a threshold of 6,000 gives 50; EP above the threshold goes
     * past 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // Progress toward this race itself, against its own threshold.
        return TensuraPlayerCapability.getBaseEP(player) * 100.0d / OverlordConfig.INSTANCE.racesConfig.epToSkeleton.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> stringList = new ArrayList<>();
        // Only an EP requirement is rendered, matching the EP-only percentage.
        stringList.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return stringList;
    }
}
