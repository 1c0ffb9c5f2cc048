/*
 * Defines a final-stage heavy skeleton warrior race on top of the skeleton warrior race. It raises
 * the stats and pins aura and magicules to single values. It lists the skeleton warrior as its
 * only previous step and offers no way forward. Its progress reading is all or nothing, full only
 * for a true demon lord or a true hero.
 */
package com.sysalia.ash_of_sin_overlord.race.undead;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class HeavySkeletonWarriorRace extends SkeletonWarriorRace {

    @Override
    public double getBaseHealth() {
        return 3000;
    }

    @Override
    public double getBaseAttackDamage() {
        return 6;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 150;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3.5;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both ends of the pair are 2000 * 100 = 200,000, so the range collapses to one fixed
        // value; the magicule range below does the same.
        return Pair.of(2000 * 100.0d, 2000 * 100.0d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(2000 * 100.0d, 2000 * 100.0d);
    }

    @Nullable
    public Race getDefaultEvolution(Player player) {
        return null;
    }

    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return null;
    }

    public List<Race> getNextEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        return races;
    }

    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.SKELETON_WARRIOR));
        return races;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Reads 100 when the player holds either the true demon lord or the true hero status and 0
        // otherwise, with no partial value in between.
        return  !TensuraPlayerCapability.isTrueDemonLord(player) && !TensuraPlayerCapability.isTrueHero(player) ? 0 : 100.0;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> stringList = new ArrayList<>();
        // One line built from the awaken requirement key, with the two status names as arguments
        // in dark purple and gold, matching the two conditions checked above.
        stringList.add(Component.m_237110_("tensura.evolution_menu.awaken_requirement", Component.m_237115_("tensura.attribute.true_demon_lord.name").m_130940_(ChatFormatting.DARK_PURPLE), Component.m_237115_("tensura.attribute.true_hero.name").m_130940_(ChatFormatting.GOLD)));
        return stringList;
    }

    public boolean isSpiritual() {
        return true;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 100.0d * 1000d;
    }

    @Override
    public double getManaEvolutionReward() {
        return 100.0d * 1000d;
    }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Appends to the list the parent returns, so the parent's skills come first and spiritual
        // attack resistance is added last.
        List<TensuraSkill> skills = super.getIntrinsicSkills(player);
        skills.add(ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.get());
        return skills;
    }
}
