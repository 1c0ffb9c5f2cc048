/*
 * Another skill register in the ash_of_sin_overlord namespace with no entries; register must still
 * be called with the mod bus for any skill declared here to exist.
 */
package com.sysalia.ash_of_sin_overlord.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class UltimateSkills {
    public static DeferredRegister<ManasSkill> skillRegistry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "ash_of_sin_overlord");

    public static void register(IEventBus eventBus) {
        skillRegistry.register(eventBus);
    }
}
