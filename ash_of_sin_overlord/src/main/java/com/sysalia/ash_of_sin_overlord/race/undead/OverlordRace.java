/*
 * Defines the overlord race as the step after the elder lich. It swaps nearly every stat for much
 * larger values, fixes aura at ten million and magicules at fifty million, and marks the race
 * divine. Progress toward it is the player's base EP as a percentage of a configured EP threshold,
 * and the menu shows only the EP requirement line. The next evolutions list is empty and the
 * default evolution is null, so the chain ends here, with the elder lich named as the previous
 * step.
 */
package com.sysalia.ash_of_sin_overlord.race.undead;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
import com.sysalia.ash_of_sin_overlord.config.OverlordConfig;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;
import com.sysalia.ash_of_sin_overlord.registry.skill.UniqueSkills;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class OverlordRace extends ElderLichRace {

    @Override
    public double getBaseHealth() {
        return 10000.0D;
    }

    @Override
    public double getBaseAttackDamage() {
        return 15.0D;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 5.0D;
    }

    @Override
    public double getKnockbackResistance() {
        // A value of 1.0 is the top of the knockback resistance scale, so this race takes no
        // knockback.
        return 1.0D;
    }

    @Override
    public double getMovementSpeed() {
        return 0.15D;
    }

    @Override
    public double getSprintSpeed() {
        return 0.18D;
    }


    @Override
    public double getAdditionalSpiritualHealth() {
        return 2000;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 20.0;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(10_000_000.0d, 10_000_000.0d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(50_000_000.0d, 50_000_000.0d);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> races = new ArrayList<>();
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.ELDER_LICH));
        return races;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Example: a base EP of 12,500,000 against a configured threshold of 50,000,000 gives
        // 12,500,000 * 100 / 50,000,000 = 25. The result is not clamped, so EP above the threshold
        // reads over 100.
        return TensuraPlayerCapability.getBaseEP(player) * 100.0d / OverlordConfig.INSTANCE.racesConfig.epToOVERLORD.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> stringList = new ArrayList<>();
        stringList.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return stringList;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        return new ArrayList<>();
    }

    /**
     * None, like the next evolutions; the elder lich's default would make this race evolve into
     * itself.
     */
    @Override
    public Race getDefaultEvolution(Player player) {
        return null;
    }



    public boolean isDivine() {
        return true;
    }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Starts from the elder lich's skill list and appends, in order, divine ki release, cold
        // and electricity nullification, spiritual attack resistance, three transforms from the
        // base mod and two unique skills from this mod.
        List<TensuraSkill> skills = super.getIntrinsicSkills(player);
        skills.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());

        skills.add(ResistanceSkills.COLD_NULLIFICATION.get());

        skills.add(ResistanceSkills.ELECTRICITY_NULLIFICATION.get());

        skills.add(ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.get());

        // The fully qualified name points at the same base-mod class as the imported
        // IntrinsicSkills used above, so all transforms and divine ki release come from one
        // registry.
        skills.add(com.github.manasmods.tensura.registry.skill.IntrinsicSkills.DARKNESS_TRANSFORM.get());

        skills.add(com.github.manasmods.tensura.registry.skill.IntrinsicSkills.SPACE_TRANSFORM.get());

        skills.add(com.github.manasmods.tensura.registry.skill.IntrinsicSkills.LIGHT_TRANSFORM.get());

        skills.add(UniqueSkills.DARK_WISDOM.get());

        skills.add(UniqueSkills.DARK_SOUL.get());

        return skills;
    }

}
