// Stand-in for the base mod's skill API (stubs/): a skill, its name, and the callbacks the game makes on it.
package com.github.manasmods.manascore.api.skills;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class ManasSkill {
    public ManasSkillInstance createDefaultInstance() { return new ManasSkillInstance(this); }

    public ResourceLocation getRegistryName() { return SkillAPI.getSkillRegistry().getKey(this); }

    public MutableComponent getName() {
        ResourceLocation id = getRegistryName();
        return Component.m_237115_(id.getNamespace() + ".skill." + id.getPath());
    }

    public int getMaxMastery() { return 100; }

    public void addMasteryPoint(ManasSkillInstance instance, LivingEntity entity) { instance.setMastery(instance.getMastery() + 1); }

    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) { return false; }
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) { return false; }
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {}
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {}
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {}
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {}
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) { return false; }
    public void onTouchEntity(ManasSkillInstance instance, LivingEntity attacker, LivingHurtEvent event) {}
    public void onTakenDamage(ManasSkillInstance instance, LivingDamageEvent event) {}
    public void onBeingDamaged(ManasSkillInstance instance, LivingAttackEvent event) {}
}
