/*
 * Gathers the mod's registration into one call given the mod event bus. Network setup runs first
 * without the bus, then each skill group's deferred register and finally the entity type register
 * are attached to it.
 */
package com.sysalia.ash_of_sin_overlord.registry;

import com.sysalia.ash_of_sin_overlord.network.OverlordNetwork;
import com.sysalia.ash_of_sin_overlord.registry.entity.OverlordEntityTypes;
import com.sysalia.ash_of_sin_overlord.registry.skill.CommonSkills;
import com.sysalia.ash_of_sin_overlord.registry.skill.ExtraSkills;
import com.sysalia.ash_of_sin_overlord.registry.skill.IntrinsicSkills;
import com.sysalia.ash_of_sin_overlord.registry.skill.ResistanceSkills;
import com.sysalia.ash_of_sin_overlord.registry.skill.UltimateSkills;
import com.sysalia.ash_of_sin_overlord.registry.skill.UniqueSkills;

import net.minecraftforge.eventbus.api.IEventBus;

public class OverlordRegistry {
    public static void register(IEventBus modEventBus){
        OverlordNetwork.register();
        // The six skill classes each keep a separate register, so a group dropped from this list
        // never gets its skills created.
        ResistanceSkills.register(modEventBus);
        IntrinsicSkills.register(modEventBus);
        CommonSkills.register(modEventBus);
        ExtraSkills.register(modEventBus);
        UniqueSkills.register(modEventBus);
        UltimateSkills.register(modEventBus);
        OverlordEntityTypes.register(modEventBus);
    }
}
