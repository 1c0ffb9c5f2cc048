// Stand-in for the base mod's skill plunder event (stubs/): a listener may cancel it or swap the skill.
package com.github.manasmods.tensura.event;

import com.github.manasmods.manascore.api.skills.ManasSkill;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class SkillPlunderEvent extends Event {
    private final Entity target, plunderer;
    private final boolean removeSkill;
    private ManasSkill skill;

    public SkillPlunderEvent(Entity target, Entity plunderer, boolean removeSkill, ManasSkill skill) {
        this.target = target;
        this.plunderer = plunderer;
        this.removeSkill = removeSkill;
        this.skill = skill;
    }

    public Entity getTarget() { return target; }
    public Entity getPlunderer() { return plunderer; }
    public boolean isRemoveSkill() { return removeSkill; }
    public ManasSkill getSkill() { return skill; }
    public void setSkill(ManasSkill skill) { this.skill = skill; }
}
