/*
 * Defines a spiritual undead race that follows Zombie Warrior and Squire Zombie and evolves into
 * Death Warrior by default or into Death Knight. It extends SquireZombieRace and overrides stats,
 * spiritual health, aura and magicule values, evolution links and intrinsic skills, while the two
 * Death races extend it in turn. Evolution progress is all or nothing, reaching 100 only for a
 * true demon lord or a true hero.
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

public class DeathCavalierRace extends SquireZombieRace {
    public double getBaseHealth() {
        return 2500.0D;
    }

    public double getBaseAttackDamage() {
        return 6.0D;
    }

    public double getKnockbackResistance() {
        return 0.5D;
    }

    public double getMovementSpeed() {
        return 0.15D;
    }

    public double getSprintSpeed() {
        return 0.18D;
    }

    public double getAdditionalSpiritualHealth() {
        return 100.0D;
    }

    public double getSpiritualHealthMultiplier() {
        return 2.5D;
    }

    public Pair<Double, Double> getBaseAuraRange() {
        // Both ends of the pair are 200,000, so aura is one fixed amount rather than a spread;
        // magicules below follow the same pattern.
        return Pair.of(2.0E5D, 2.0E5D);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(2.0E5D, 2.0E5D);
    }

    @Nullable
    public Race getDefaultEvolution(Player player) {
        // Death Warrior is the default choice, while getNextEvolutions also offers Death Knight.
        return TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.DEATH_WARRIOR);
    }

    @Nullable
    public Race getAwakeningEvolution(Player player) {
        // There is no awakening path for this race.
        return null;
    }

    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.DEATH_WARRIOR));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.DEATH_KNIGHT));
        return list;
    }

    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ZOMBIE_WARRIOR));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.SQUIRE_ZOMBIE));
        return list;
    }

    public double getEvolutionPercentage(Player player) {
        // Returns 0 unless the player is a true demon lord or a true hero, and 100 if either
        // holds, with no partial steps in between.
        return !TensuraPlayerCapability.isTrueDemonLord(player) && !TensuraPlayerCapability.isTrueHero(player) ? 0.0D : 100.0D;
    }

    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        // One line built from the awaken-requirement key, with the two titles as arguments in dark
        // purple and gold, matching the two conditions checked in getEvolutionPercentage.
        list.add(Component.m_237110_("tensura.evolution_menu.awaken_requirement", Component.m_237115_("tensura.attribute.true_demon_lord.name").m_130940_(ChatFormatting.DARK_PURPLE), Component.m_237115_("tensura.attribute.true_hero.name").m_130940_(ChatFormatting.GOLD)));
        return list;
    }

    public double getAuraEvolutionReward() {
        return 100000.0;
    }

    public double getManaEvolutionReward() {
        return 100000.0;
    }

    public boolean isSpiritual() {
        return true;
    }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Starts from the list SquireZombieRace returns and appends two resistances, so that list
        // must accept additions; the Death Warrior and Death Knight races append to this one in
        // turn.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(ResistanceSkills.MAGIC_RESISTANCE.get());
        list.add(ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.get());
        return list;
    }
}
