/*
 * Holds the mod's entity types in a deferred register for the entity type registry under the
 * ash_of_sin_overlord namespace; register attaches it to the mod event bus, and SOUL only resolves
 * once that registry's event has fired.
 */
package com.sysalia.ash_of_sin_overlord.registry.entity;

import com.sysalia.ash_of_sin_overlord.entity.projectile.skill.SoulEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OverlordEntityTypes {
    private static final DeferredRegister<EntityType<?>> registry = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ash_of_sin_overlord");
    /**
     * The builder chain runs inside the supplier during registration, with SoulEntity::new as the
     * factory and MobCategory.MISC, and the final call receives the id string "soul".
     */
    public static final RegistryObject<EntityType<Entity>> SOUL =
            registry.register("soul", () ->
                    EntityType.Builder.m_20704_(SoulEntity::new, MobCategory.MISC)
                            .m_20699_(1.0F, 1.5F)
                            .m_20702_(96)
                            .m_20712_("soul"));

    public static void register(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
