// Stand-in for the base mod's attributes (stubs/).
package com.github.manasmods.tensura.registry.attribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TensuraAttributeRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "tensura");
    public static final RegistryObject<Attribute> MAX_MAGICULE = ATTRIBUTES.register("max_magicule", () -> new Attribute(0));
    public static final RegistryObject<Attribute> MAX_AURA = ATTRIBUTES.register("max_aura", () -> new Attribute(0));
    public static final RegistryObject<Attribute> MAX_SPIRITUAL_HEALTH = ATTRIBUTES.register("max_spiritual_health", () -> new Attribute(100));
}
