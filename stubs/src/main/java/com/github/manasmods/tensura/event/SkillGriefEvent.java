// Stand-in for the base mod's skill grief events (stubs/): before (cancellable) and after a skill changes a block.
package com.github.manasmods.tensura.event;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class SkillGriefEvent extends Event {
    private final LivingEntity entity;
    private final ManasSkillInstance instance;
    private final BlockPos pos;

    public SkillGriefEvent(LivingEntity entity, ManasSkillInstance instance, BlockPos pos) {
        this.entity = entity;
        this.instance = instance;
        this.pos = pos;
    }

    public LivingEntity getEntity() { return entity; }
    public ManasSkillInstance getInstance() { return instance; }
    public BlockPos getPos() { return pos; }

    public static class Pre extends SkillGriefEvent {
        public Pre(LivingEntity entity, ManasSkillInstance instance, BlockPos pos) { super(entity, instance, pos); }
    }

    public static class Post extends SkillGriefEvent {
        public Post(LivingEntity entity, ManasSkillInstance instance, BlockPos pos) { super(entity, instance, pos); }
    }
}
