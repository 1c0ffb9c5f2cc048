// Stand-in for the base mod's intrinsic skills (stubs/).
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.skill.Skill;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class IntrinsicSkills {
    public static final DeferredRegister<ManasSkill> SKILLS = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<Skill> DIVINE_KI_RELEASE = intrinsic("divine_ki_release");
    public static final RegistryObject<Skill> DARKNESS_TRANSFORM = intrinsic("darkness_transform");
    public static final RegistryObject<Skill> SPACE_TRANSFORM = intrinsic("space_transform");
    public static final RegistryObject<Skill> LIGHT_TRANSFORM = intrinsic("light_transform");
    public static final RegistryObject<Skill> EARTH_TRANSFORM = intrinsic("earth_transform");
    public static final RegistryObject<Skill> FLAME_TRANSFORM = intrinsic("flame_transform");
    public static final RegistryObject<Skill> WATER_TRANSFORM = intrinsic("water_transform");
    public static final RegistryObject<Skill> WIND_TRANSFORM = intrinsic("wind_transform");

    private static RegistryObject<Skill> intrinsic(String name) { return SKILLS.register(name, () -> new Skill(Skill.SkillType.INTRINSIC)); }
}
