// Stand-in for the base mod's unique skills (stubs/).
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.skill.Skill;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class UniqueSkills {
    public static final DeferredRegister<ManasSkill> SKILLS = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<Skill> MARTIAL_MASTER = unique("martial_master");
    public static final RegistryObject<Skill> GUARDIAN = unique("guardian");
    public static final RegistryObject<Skill> TUNER = unique("tuner");
    public static final RegistryObject<Skill> FIGHTER = unique("fighter");
    public static final RegistryObject<Skill> THROWER = unique("thrower");
    public static final RegistryObject<Skill> WRATH = unique("wrath");

    private static RegistryObject<Skill> unique(String name) { return SKILLS.register(name, () -> new Skill(Skill.SkillType.UNIQUE)); }
}
