// Stand-in for Forge's vanilla registries (stubs/).
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

/**
 * Only five registries exist here; Forge offers many more, such as blocks and sounds.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = IForgeRegistry.create(new ResourceLocation("entity_type"));
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.create(new ResourceLocation("item"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = IForgeRegistry.create(new ResourceLocation("mob_effect"));
    public static final IForgeRegistry<Attribute> ATTRIBUTES = IForgeRegistry.create(new ResourceLocation("attribute"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = IForgeRegistry.create(new ResourceLocation("particle_type"));
}
