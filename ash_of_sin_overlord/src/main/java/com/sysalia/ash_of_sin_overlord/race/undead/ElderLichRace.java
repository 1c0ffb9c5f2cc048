/*
 * Defines a spiritual undead race that follows Skeleton Mage and evolves only into Overlord. Apart
 * from stats, spiritual health and energy values, its main logic is evolution progress, built from
 * four 25-point parts. One part is a human-kill share; the other three are goals read from the
 * player's stat counter on whichever side the method runs. The menu's requirement lines list the
 * same four goals, and intrinsic skills extend the Skeleton Mage list.
 */
package com.sysalia.ash_of_sin_overlord.race.undead;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
import com.sysalia.ash_of_sin_overlord.config.OverlordConfig;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class ElderLichRace extends SkeletonMageRace {
    public double getBaseHealth() {
        return 2000.0D;
    }

    public double getSprintSpeed() {
        return 0.35D;
    }

    public double getAdditionalSpiritualHealth() {
        return 500.0D;
    }

    public double getSpiritualHealthMultiplier() {
        return 8.0D;
    }

    public Pair<Double, Double> getBaseAuraRange() {
        // Both pair ends match, so aura is fixed at 1,000,000 and magicules below at 8,000,000.
        return Pair.of(1000000.0D, 1000000.0D);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(8000000.0D, 8000000.0D);
    }

    @Nullable
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.OVERLORD);
    }

    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.OVERLORD));
        return list;
    }

    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.SKELETON_MAGE));
        return list;
    }

    public double getEvolutionPercentage(Player player) {
        double percentage = 0;
        // The cast keeps the division in floating point, and the share is capped at 25: with a
        // threshold of 200, 80 kills give 80/200*25 = 10, while 300 kills give 37.5, clipped to
        // 25.
        double humanKillPercentage = Math.min((double)TensuraEPCapability.getHumanKill(player)/ OverlordConfig.INSTANCE.racesConfig.humanKillToElderLich.get() * 25.0D, 25.0D);
        // Stats are read from the client-side or server-side stat counter depending on the player's side;
        // the side is checked first, so a dedicated server never loads the client-only player class
        if(player.m_9236_().m_5776_() && player instanceof LocalPlayer localPlayer) {
            // The three ids are looked up again on every call, once per branch, from their
            // registries.
            EntityType<?> lich = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("bosses_of_mass_destruction:lich"));
            EntityType<?> deadKing = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("irons_spellbooks:dead_king"));
            Item deathBook = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cataclysm_spellbooks:abyss_spell_book"));
            double lichKills = localPlayer.m_108630_().m_13015_(Stats.f_12986_.m_12902_(lich));
            double deadKingKills = localPlayer.m_108630_().m_13015_(Stats.f_12986_.m_12902_(deadKing));
            double deathBookUses = localPlayer.m_108630_().m_13015_(Stats.f_12984_.m_12902_(deathBook));
            // lichKills needs at least 5, while deadKingKills and deathBookUses need 1 each; each
            // goal met adds 25.
            if (lichKills >= 5) percentage += 25;
            if (deadKingKills >= 1) percentage += 25;
            if (deathBookUses >= 1) percentage += 25;
        } else if(player instanceof ServerPlayer serverPlayer) {
            EntityType<?> lich = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("bosses_of_mass_destruction:lich"));
            EntityType<?> deadKing = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("irons_spellbooks:dead_king"));
            Item deathBook = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cataclysm_spellbooks:abyss_spell_book"));
            // Same lookups and thresholds as the client branch, but the counts come from the
            // ServerPlayer's stat object.
            double lichKills = serverPlayer.m_8951_().m_13015_(Stats.f_12986_.m_12902_(lich));
            double deadKingKills = serverPlayer.m_8951_().m_13015_(Stats.f_12986_.m_12902_(deadKing));
            double deathBookUses = serverPlayer.m_8951_().m_13015_(Stats.f_12984_.m_12902_(deathBook));
            if (lichKills >= 5) percentage += 25;
            if (deadKingKills >= 1) percentage += 25;
            if (deathBookUses >= 1) percentage += 25;
        }
        // The most is 100, from 25 for kills plus 25 for each goal; for example, a kill share of
        // 10 with five lich kills and one book use gives 60.
        return percentage+humanKillPercentage;
    }

    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        // Four lines, one per progress part; the fourth passes the configured human-kill count as
        // its argument, so the target it shows follows the config.
        list.add(Component.m_237115_("ash_of_sin_overlord.evolution_menu.requirement.elder_lich_01"));
        list.add(Component.m_237115_("ash_of_sin_overlord.evolution_menu.requirement.elder_lich_02"));
        list.add(Component.m_237115_("ash_of_sin_overlord.evolution_menu.requirement.elder_lich_03"));
        list.add(Component.m_237110_("ash_of_sin_overlord.evolution_menu.requirement.elder_lich_04", OverlordConfig.INSTANCE.racesConfig.humanKillToElderLich.get()));
        return list;
    }

    public double getAuraEvolutionReward() {
        return 50000.0;
    }

    public double getManaEvolutionReward() {
        return 250000.0;
    }

    public boolean isSpiritual() {
        return true;
    }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Adds four elemental resistances and four transform skills to whatever SkeletonMageRace
        // returns, so that list must accept additions.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(ResistanceSkills.COLD_RESISTANCE.get());
        list.add(ResistanceSkills.ELECTRICITY_RESISTANCE.get());
        list.add(ResistanceSkills.HEAT_RESISTANCE.get());
        list.add(ResistanceSkills.THERMAL_FLUCTUATION_RESISTANCE.get());
        list.add(IntrinsicSkills.EARTH_TRANSFORM.get());
        list.add(IntrinsicSkills.FLAME_TRANSFORM.get());
        list.add(IntrinsicSkills.WATER_TRANSFORM.get());
        list.add(IntrinsicSkills.WIND_TRANSFORM.get());
        return list;
    }
}
