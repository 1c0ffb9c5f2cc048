// Stand-in for the base mod's player data (stubs/).
package com.github.manasmods.tensura.capability.race;

import net.minecraft.world.entity.player.Player;

public interface ITensuraPlayerCapability {
    double getMagicule();
    void setMagicule(double magicule);
    double getAura();
    void setAura(double aura);
    double getBaseMagicule();
    void setBaseMagicule(double baseMagicule, Player player);
    double getBaseAura();
    void setBaseAura(double baseAura, Player player);
    void setSoulPoints(int soulPoints);
}
