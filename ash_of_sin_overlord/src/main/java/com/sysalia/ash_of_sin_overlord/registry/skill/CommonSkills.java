/*
 * Keeps an empty deferred skill register for the ash_of_sin_overlord namespace; once register
 * attaches it to the bus, any RegistryObject fields added here are created in the skill registry
 * event.
 */
package com.sysalia.ash_of_sin_overlord.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class CommonSkills {
    public static DeferredRegister<ManasSkill> skillRegistry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "ash_of_sin_overlord");

    public static void register(IEventBus eventBus) {
        skillRegistry.register(eventBus);
    }
}
