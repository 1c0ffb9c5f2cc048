/*
 * Declares eight resistance skills, a resistance and a nullification for each of disease, mind
 * affecting, darkness affecting and sleep, in a deferred skill register under the
 * ash_of_sin_overlord namespace. Each RegistryObject holds only a constructor reference until the
 * bus passed to register fires the skill registry event. OverlordRegistry attaches this group
 * before the other skill groups.
 */
package com.sysalia.ash_of_sin_overlord.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.sysalia.ash_of_sin_overlord.ability.skill.resist.DarknessAffectingNullification;
import com.sysalia.ash_of_sin_overlord.ability.skill.resist.DarknessAffectingResistance;
import com.sysalia.ash_of_sin_overlord.ability.skill.resist.DiseaseNullification;
import com.sysalia.ash_of_sin_overlord.ability.skill.resist.DiseaseResistance;
import com.sysalia.ash_of_sin_overlord.ability.skill.resist.MindAffectingNullification;
import com.sysalia.ash_of_sin_overlord.ability.skill.resist.MindAffectingResistance;
import com.sysalia.ash_of_sin_overlord.ability.skill.resist.SleepNullification;
import com.sysalia.ash_of_sin_overlord.ability.skill.resist.SleepResistance;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ResistanceSkills {
    /**
     * Declared before the skill fields because static initializers run top to bottom; moving it
     * below them would leave it null when they call register.
     */
    public static DeferredRegister<ManasSkill> skillRegistry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "ash_of_sin_overlord");

    public static void register(IEventBus eventBus) {
        skillRegistry.register(eventBus);
    }

    //Resistance
    public static final RegistryObject<DiseaseResistance> DISEASE_RESISTANCE = skillRegistry.register("disease_resistance", DiseaseResistance::new);
    /**
     * Each id string becomes the skill's registry path under the namespace and must be unique
     * across all six skill groups, since they share one registry and namespace.
     */
    public static final RegistryObject<DiseaseNullification> DISEASE_NULLIFICATION = skillRegistry.register("disease_nullification", DiseaseNullification::new);
    public static final RegistryObject<MindAffectingResistance> MIND_AFFECTING_RESISTANCE = skillRegistry.register("mind_affecting_resistance", MindAffectingResistance::new);
    /**
     * Constructor references are not invoked here; each skill object is built only when the
     * registry event fires.
     */
    public static final RegistryObject<MindAffectingNullification> MIND_AFFECTING_NULLIFICATION = skillRegistry.register("mind_affecting_nullification", MindAffectingNullification::new);
    public static final RegistryObject<DarknessAffectingResistance> DARKNESS_AFFECTING_RESISTANCE = skillRegistry.register("darkness_affecting_resistance", DarknessAffectingResistance::new);
    public static final RegistryObject<DarknessAffectingNullification> DARKNESS_AFFECTING_NULLIFICATION = skillRegistry.register("darkness_affecting_nullification", DarknessAffectingNullification::new);
    public static final RegistryObject<SleepResistance> SLEEP_RESISTANCE = skillRegistry.register("sleep_resistance", SleepResistance::new);
    public static final RegistryObject<SleepNullification> SLEEP_NULLIFICATION = skillRegistry.register("sleep_nullification", SleepNullification::new);
}
