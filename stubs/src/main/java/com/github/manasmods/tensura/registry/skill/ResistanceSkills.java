// Stand-in for the base mod's resistance skills (stubs/).
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill.ResistType;
import com.github.manasmods.tensura.ability.skill.resist.SpiritualAttackNullification;
import com.github.manasmods.tensura.ability.skill.resist.SpiritualAttackResistance;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ResistanceSkills {
    public static final DeferredRegister<ManasSkill> SKILLS = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<SpiritualAttackResistance> SPIRITUAL_ATTACK_RESISTANCE = SKILLS.register("spiritual_attack_resistance", SpiritualAttackResistance::new);
    public static final RegistryObject<SpiritualAttackNullification> SPIRITUAL_ATTACK_NULLIFICATION = SKILLS.register("spiritual_attack_nullification", SpiritualAttackNullification::new);
    public static final RegistryObject<ResistSkill> MAGIC_RESISTANCE = resist("magic_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> COLD_RESISTANCE = resist("cold_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> COLD_NULLIFICATION = resist("cold_nullification", ResistType.NULLIFICATION);
    public static final RegistryObject<ResistSkill> ELECTRICITY_RESISTANCE = resist("electricity_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> ELECTRICITY_NULLIFICATION = resist("electricity_nullification", ResistType.NULLIFICATION);
    public static final RegistryObject<ResistSkill> HEAT_RESISTANCE = resist("heat_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> THERMAL_FLUCTUATION_RESISTANCE = resist("thermal_fluctuation_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> PAIN_RESISTANCE = resist("pain_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> PAIN_NULLIFICATION = resist("pain_nullification", ResistType.NULLIFICATION);
    public static final RegistryObject<ResistSkill> PARALYSIS_RESISTANCE = resist("paralysis_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> PARALYSIS_NULLIFICATION = resist("paralysis_nullification", ResistType.NULLIFICATION);
    public static final RegistryObject<ResistSkill> PHYSICAL_ATTACK_RESISTANCE = resist("physical_attack_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> POISON_RESISTANCE = resist("poison_resistance", ResistType.RESISTANCE);
    public static final RegistryObject<ResistSkill> POISON_NULLIFICATION = resist("poison_nullification", ResistType.NULLIFICATION);

    private static RegistryObject<ResistSkill> resist(String name, ResistType type) { return SKILLS.register(name, () -> new ResistSkill(type)); }
}
