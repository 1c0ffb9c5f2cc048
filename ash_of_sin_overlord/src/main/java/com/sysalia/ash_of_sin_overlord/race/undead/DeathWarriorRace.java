/*
 * Defines a final-stage divine race reached from Death Cavalier. It sets attack damage to 10 and
 * attack speed to 5, and keeps the cavalier's knockback resistance, speeds and spiritual flag. It
 * offers no default or next evolution. Progress is base EP as a percentage of the configured Death
 * Warrior threshold.
 */
package com.sysalia.ash_of_sin_overlord.race.undead;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.UniqueSkills;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.sysalia.ash_of_sin_overlord.config.OverlordConfig;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DeathWarriorRace extends DeathCavalierRace {
    public double getBaseHealth() {
        return 7500.0D;
    }

    public float getPlayerSize() {
        return 2.5F;
    }

    public double getBaseAttackDamage() {
        return 10.0D;
    }

    public double getBaseAttackSpeed() {
        return 5.0;
    }

    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(0.5D);
    }

    public double getAdditionalSpiritualHealth() {
        return 200.0D;
    }

    public double getSpiritualHealthMultiplier() {
        return 4.0D;
    }

    public Pair<Double, Double> getBaseAuraRange() {
        // Both ends are 7,000,000, so aura and, below, magicules are each one fixed amount.
        return Pair.of(7000000.0D, 7000000.0D);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(7000000.0D, 7000000.0D);
    }

    @Nullable
    public Race getDefaultEvolution(Player player) {
        return null;
    }

    public List<Race> getNextEvolutions(Player player) {
        // A new empty list on each call, so nothing follows this race.
        return new ArrayList<>();
    }

    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.DEATH_CAVALIER));
        return list;
    }

    public double getEvolutionPercentage(Player player) {
        // Base EP of 140,000 against a threshold of 200,000 gives 70. Nothing clamps the result,
        // so it passes 100 once EP exceeds the threshold, and a threshold of 0 yields Infinity, or
        // NaN when EP is 0.
        return TensuraPlayerCapability.getBaseEP(player) * 100.0D / OverlordConfig.INSTANCE.racesConfig.epToDeathWarrior.get();
    }

    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    public boolean isDivine() {
        return true;
    }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Appends divine ki release plus the martial master, fighter and thrower unique skills to
        // the cavalier list, which already holds magic and spiritual attack resistance.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        list.add(UniqueSkills.MARTIAL_MASTER.get());
        list.add(UniqueSkills.FIGHTER.get());
        list.add(UniqueSkills.THROWER.get());
        return list;
    }
}
