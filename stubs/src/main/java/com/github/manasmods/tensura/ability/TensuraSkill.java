// Stand-in for the base mod's TensuraSkill (stubs/): costs, modes, and mastery and learn points earned through SkillUtils.
package com.github.manasmods.tensura.ability;

import java.util.stream.IntStream;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class TensuraSkill extends ManasSkill {
    public ResourceLocation getSkillIcon() {
        ResourceLocation id = getRegistryName();
        return new ResourceLocation(id.getNamespace(), "textures/skill/" + id.getPath() + ".png");
    }

    public double getObtainingEpCost() { return 0; }

    /** Learn points a skill being learned needs: it starts at minus this mastery. */
    public double learningCost() { return 100; }

    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) { return 0; }

    public int modes() { return 1; }

    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        int mode = instance.getMode();
        return reverse ? (mode == 1 ? modes() : mode - 1) : (mode >= modes() ? 1 : mode + 1);
    }

    public Component getModeName(int mode) { return Component.m_237119_(); }

    @Override
    public ManasSkillInstance createDefaultInstance() { return new TensuraSkillInstance(this); }

    @Override
    public void addMasteryPoint(ManasSkillInstance instance, LivingEntity entity) {
        addMasteryPoint(instance, entity, 1 + SkillUtils.getBonusMasteryPoint(instance, entity, 1));
    }

    public void addMasteryPoint(ManasSkillInstance instance, LivingEntity entity, int point) {
        instance.setMastery(instance.getMastery() + point);
    }

    /** A skill still being learned comes closer to mastery 0, where it is learned. */
    public void addLearnPoint(ManasSkillInstance instance, LivingEntity entity) {
        if (instance.getMastery() < 0) {
            instance.setMastery(Math.min(0, instance.getMastery() + SkillUtils.getEarningLearnPoint(instance, entity, false)));
        }
    }

    public boolean isInSlot(LivingEntity entity) {
        return entity instanceof Player player && IntStream.range(0, 3).anyMatch(slot -> player.skillData.getSkillInSlot(slot) == this);
    }

    public void onSubordinateDeath(ManasSkillInstance instance, LivingEntity owner, LivingDeathEvent event) {}
}
