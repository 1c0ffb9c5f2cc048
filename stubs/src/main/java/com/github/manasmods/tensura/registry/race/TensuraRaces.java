// Stand-in for the base mod's race registry (stubs/) and the two races of it that the mod names.
package com.github.manasmods.tensura.registry.race;

import java.util.function.Supplier;

import com.github.manasmods.tensura.race.Race;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

public class TensuraRaces {
    private static final IForgeRegistry<Race> REGISTRY = IForgeRegistry.create(new ResourceLocation("tensura", "races"));
    public static final Supplier<IForgeRegistry<Race>> RACE_REGISTRY = () -> REGISTRY;
    public static final DeferredRegister<Race> RACES = DeferredRegister.create(REGISTRY, "tensura");
    public static final RegistryObject<Race> WIGHT = RACES.register("wight", () -> new Race(Race.Difficulty.HARD) {});
    public static final RegistryObject<Race> GHOUL = RACES.register("ghoul", () -> new Race(Race.Difficulty.HARD) {});
}
