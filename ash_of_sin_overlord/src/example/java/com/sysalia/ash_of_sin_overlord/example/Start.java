/*
 * Loads the mod through FMLLoader with a game directory and a side taken from the arguments, then
 * prints what the load left behind. It prints the ids under this mod's namespace in the race,
 * skill and entity-type registries, the class of the renderer built for the soul entity, the
 * network protocol version and the absolute path of each registered config. The load must come
 * first, since every later line reads state it fills.
 */
package com.sysalia.ash_of_sin_overlord.example;

import java.nio.file.Path;
import java.util.List;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.sysalia.ash_of_sin_overlord.network.OverlordNetwork;
import com.sysalia.ash_of_sin_overlord.registry.entity.OverlordEntityTypes;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Starts the mod the way the game does, in the stand-in host, and shows what it registered.
 * Arguments: the game directory (default "run") and the side (CLIENT, the default, or DEDICATED_SERVER).
 */
public class Start {
    private static final String MOD_ID = "ash_of_sin_overlord";

    public static void main(String[] args) throws Exception {
        // args[1] must be an exact Dist constant name; any other text makes valueOf throw
        // IllegalArgumentException before anything loads.
        Dist dist = args.length > 1 ? Dist.valueOf(args[1]) : Dist.CLIENT;
        FMLLoader.load(Path.of(args.length > 0 ? args[0] : "run"), dist);
        System.out.println("Loaded " + MOD_ID + " on " + dist);
        System.out.println("Races: " + ids(TensuraRaces.RACE_REGISTRY.get()));
        System.out.println("Skills: " + ids(SkillAPI.getSkillRegistry()));
        System.out.println("Entity types: " + ids(ForgeRegistries.ENTITY_TYPES));
        EntityRendererProvider<?> soulRenderer = EntityRenderers.PROVIDERS.get(OverlordEntityTypes.SOUL.get());
        // The renderer is built with an empty Context only to read its class name; a missing
        // provider prints none.
        System.out.println("Soul renderer: " + (soulRenderer == null ? "none" : soulRenderer.create(new EntityRendererProvider.Context()).getClass().getSimpleName()));
        System.out.println("Network protocol version: " + OverlordNetwork.INSTANCE.getProtocolVersion());
        for (ModConfig config : ModLoadingContext.get().configs) {
            System.out.println("Config: " + config.getFullPath().toAbsolutePath().normalize());
        }
    }

    private static <V> List<ResourceLocation> ids(IForgeRegistry<V> registry) {
        return registry.getValues().stream().map(registry::getKey).filter(id -> id.getNamespace().equals(MOD_ID)).toList();
    }
}
