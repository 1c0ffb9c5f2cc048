/*
 * Runs once when FML constructs the mod: hands the mod event bus to OverlordRegistry.register,
 * then registers OverlordConfig.SPEC as a COMMON config.
 */
package com.sysalia.ash_of_sin_overlord;

import com.sysalia.ash_of_sin_overlord.config.OverlordConfig;
import com.sysalia.ash_of_sin_overlord.registry.OverlordRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: FML builds it once, with the mod event bus current.
 */
@Mod("ash_of_sin_overlord")
public class AshOfSinOverlord {
    public AshOfSinOverlord() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        OverlordRegistry.register(modEventBus);
        // Forge writes this spec as ash_of_sin_overlord-common.toml under the config folder, the
        // file StartTest reads back.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, OverlordConfig.SPEC);
    }
}
