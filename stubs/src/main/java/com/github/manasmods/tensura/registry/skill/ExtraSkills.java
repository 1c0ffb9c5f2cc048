// Stand-in for the base mod's extra skills (stubs/): the manipulation of each element.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.skill.Skill;

import net.minecraftforge.registries.DeferredRegister;

public class ExtraSkills {
    public static final DeferredRegister<ManasSkill> SKILLS = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    static {
        for (MagicElemental elemental : MagicElemental.values()) {
            SKILLS.register(elemental.getManipulation(), () -> new Skill(Skill.SkillType.EXTRA));
        }
    }
}
