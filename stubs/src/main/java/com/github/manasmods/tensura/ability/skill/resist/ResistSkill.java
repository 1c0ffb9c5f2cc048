// Stand-in for the base mod's ResistSkill (stubs/): immune effects, and the nullification form its mastery leads to.
package com.github.manasmods.tensura.ability.skill.resist;

import java.util.List;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.skill.Skill;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

public class ResistSkill extends Skill {
    public enum ResistType { RESISTANCE, NULLIFICATION }

    private final ResistType resistType;

    public ResistSkill() { this(ResistType.RESISTANCE); }

    public ResistSkill(ResistType resistType) {
        super(SkillType.RESISTANCE);
        this.resistType = resistType;
    }

    public ResistType getResistType() { return resistType; }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) { return true; }

    public int pointRequirement() { return 100; }

    public List<MobEffect> getImmuneEffects(ManasSkillInstance instance, LivingEntity entity) { return List.of(); }

    protected ManasSkill getNullificationForm() { return null; }

    public boolean isResistanceBypass(DamageSource source) { return false; }

    /** Mastery reaching the point requirement brings the holder the nullification form. */
    @Override
    public void addMasteryPoint(ManasSkillInstance instance, LivingEntity entity, int point) {
        super.addMasteryPoint(instance, entity, point);
        ManasSkill form = getNullificationForm();
        if (form != null && instance.getMastery() >= pointRequirement()) {
            SkillUtils.learnSkill(entity, form);
        }
    }
}
