/*
 * Declares the two unique skills, dark wisdom and dark soul, in a deferred skill register that
 * register attaches to the mod bus. Both RegistryObjects stay empty until the skill registry event
 * runs.
 */
package com.sysalia.ash_of_sin_overlord.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.sysalia.ash_of_sin_overlord.ability.skill.unique.DarkSoulSkill;
import com.sysalia.ash_of_sin_overlord.ability.skill.unique.DarkWisdomSkill;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class UniqueSkills {
    /**
     * Kept above the skill fields, whose initializers call it, so static initialization finds it
     * already set.
     */
    public static DeferredRegister<ManasSkill> skillRegistry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "ash_of_sin_overlord");

    public static void register(IEventBus eventBus) {
        skillRegistry.register(eventBus);
    }

    public static final RegistryObject<DarkWisdomSkill> DARK_WISDOM = skillRegistry.register("dark_wisdom", DarkWisdomSkill::new);
    public static final RegistryObject<DarkSoulSkill> DARK_SOUL = skillRegistry.register("dark_soul", DarkSoulSkill::new);
}
