// Stand-in for the base mod's learned skill instance (stubs/): mastery (negative while still being learned), mode, toggle, cooldown, remove time, temporary flag, tag.
package com.github.manasmods.manascore.api.skills;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private int mastery, mode = 1, coolDown, removeTime = -1;
    private boolean toggled, temporarySkill;
    private CompoundTag tag;

    public ManasSkillInstance(ManasSkill skill) { this.skill = skill; }

    public ManasSkill getSkill() { return skill; }
    public int getMastery() { return mastery; }
    public void setMastery(int mastery) { this.mastery = mastery; }
    public boolean isMastered(LivingEntity entity) { return mastery >= skill.getMaxMastery(); }
    public void addMasteryPoint(LivingEntity entity) { skill.addMasteryPoint(this, entity); }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public boolean isToggled() { return toggled; }
    public void setToggled(boolean toggled) { this.toggled = toggled; }
    public int getCoolDown() { return coolDown; }
    public void setCoolDown(int coolDown) { this.coolDown = coolDown; }
    public boolean onCoolDown() { return coolDown > 0; }
    public int getRemoveTime() { return removeTime; }
    public void setRemoveTime(int removeTime) { this.removeTime = removeTime; }
    public boolean isTemporarySkill() { return temporarySkill; }
    public void setTemporarySkill(boolean temporarySkill) { this.temporarySkill = temporarySkill; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }
}
