// Stand-in for the base mod's skill API entry point (stubs/): the skill registry and each entity's skills.
package com.github.manasmods.manascore.api.skills;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.IForgeRegistry;

public class SkillAPI {
    private static final IForgeRegistry<ManasSkill> REGISTRY = IForgeRegistry.create(new ResourceLocation("manascore", "skills"));

    public static ResourceKey<Registry<ManasSkill>> getSkillRegistryKey() { return REGISTRY.getRegistryKey(); }
    public static IForgeRegistry<ManasSkill> getSkillRegistry() { return REGISTRY; }
    public static SkillStorage getSkillsFrom(LivingEntity entity) { return entity.skills; }
}
