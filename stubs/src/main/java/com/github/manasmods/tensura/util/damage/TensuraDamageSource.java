// Stand-in for the base mod's damage source (stubs/): the skill that caused it and how far it ignores barriers.
package com.github.manasmods.tensura.util.damage;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class TensuraDamageSource extends DamageSource {
    private float ignoreBarrier;
    private ManasSkillInstance skill;

    public TensuraDamageSource(String msgId, Entity directEntity, Entity entity) { super(msgId, directEntity, entity); }

    public float getIgnoreBarrier() { return ignoreBarrier; }

    public TensuraDamageSource setIgnoreBarrier(float ignoreBarrier) {
        this.ignoreBarrier = ignoreBarrier;
        return this;
    }

    public ManasSkillInstance getSkill() { return skill; }

    public TensuraDamageSource setSkill(ManasSkillInstance skill) {
        this.skill = skill;
        return this;
    }
}
