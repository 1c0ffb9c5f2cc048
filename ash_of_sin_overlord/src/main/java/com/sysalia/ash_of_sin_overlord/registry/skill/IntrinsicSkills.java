/*
 * Declares the intrinsic dark vision skill in a deferred skill register, which register attaches
 * to the mod event bus so that DARK_VISION resolves during the skill registry event.
 */
package com.sysalia.ash_of_sin_overlord.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.sysalia.ash_of_sin_overlord.ability.skill.intrinsic.DarkVisionSkill;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class IntrinsicSkills {
    /**
     * Must stay above DARK_VISION: static fields initialize in text order, and that field's
     * initializer calls this register.
     */
    public static DeferredRegister<ManasSkill> skillRegistry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "ash_of_sin_overlord");

    public static void register(IEventBus eventBus) {
        skillRegistry.register(eventBus);
    }

    //Intrinsic
    public static final RegistryObject<DarkVisionSkill> DARK_VISION = skillRegistry.register("dark_vision", DarkVisionSkill::new);
}
