// Stand-in for the base mod's RaceHelper (stubs/).
package com.github.manasmods.tensura.race;

import com.github.manasmods.tensura.api.entity.subclass.IElementalSpirit;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RaceHelper {
    /** Undead mobs only; no player is undead in the base game. */
    public static boolean isUndead(Entity entity) {
        return entity instanceof LivingEntity living && living.isInvertedHealAndHarm();
    }

    /** Elemental spirits, and players of a spiritual race. */
    public static boolean isSpiritual(LivingEntity entity) {
        Race race = TensuraPlayerCapability.getRace(entity);
        return entity instanceof IElementalSpirit || race != null && race.isSpiritual();
    }
}
