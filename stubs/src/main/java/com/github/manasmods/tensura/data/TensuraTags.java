// Stand-in for the base mod's entity type tags (stubs/).
package com.github.manasmods.tensura.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class TensuraTags {
    public static class EntityTypes {
        public static final TagKey<EntityType<?>> NO_SKILL_PLUNDER = new TagKey<>(new ResourceLocation("tensura", "no_skill_plunder"));
        public static final TagKey<EntityType<?>> NO_EP_PLUNDER = new TagKey<>(new ResourceLocation("tensura", "no_ep_plunder"));
    }
}
