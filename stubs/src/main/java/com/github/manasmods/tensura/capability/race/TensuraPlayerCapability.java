// Stand-in for the base mod's player capability (stubs/): race, magicule, aura and their bases, soul points, true demon lord and hero.
package com.github.manasmods.tensura.capability.race;

import java.util.Optional;

import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.attribute.TensuraAttributeRegistry;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TensuraPlayerCapability implements ITensuraPlayerCapability {
    public Race race;
    public boolean trueDemonLord, trueHero;
    private double magicule, aura, baseMagicule, baseAura;
    private int soulPoints;

    public static Optional<ITensuraPlayerCapability> getFrom(Player player) { return Optional.of(player.playerData); }
    public static Race getRace(LivingEntity entity) { return entity instanceof Player player ? player.playerData.race : null; }
    public static double getBaseEP(Player player) { return player.playerData.baseMagicule + player.playerData.baseAura; }
    public static boolean isTrueDemonLord(Player player) { return player.playerData.trueDemonLord; }
    public static boolean isTrueHero(Player player) { return player.playerData.trueHero; }
    public static int getSoulPoints(Player player) { return player.playerData.soulPoints; }

    /** Client and server share this data in the stand-in, so there is nothing to send. */
    public static void sync(Player player) {}

    public double getMagicule() { return magicule; }
    public void setMagicule(double magicule) { this.magicule = magicule; }
    public double getAura() { return aura; }
    public void setAura(double aura) { this.aura = aura; }
    public double getBaseMagicule() { return baseMagicule; }
    public double getBaseAura() { return baseAura; }
    public void setSoulPoints(int soulPoints) { this.soulPoints = soulPoints; }

    /** The base is also the player's maximum. */
    public void setBaseMagicule(double baseMagicule, Player player) {
        this.baseMagicule = baseMagicule;
        player.setAttributeValue(TensuraAttributeRegistry.MAX_MAGICULE.get(), baseMagicule);
    }

    public void setBaseAura(double baseAura, Player player) {
        this.baseAura = baseAura;
        player.setAttributeValue(TensuraAttributeRegistry.MAX_AURA.get(), baseAura);
    }
}
