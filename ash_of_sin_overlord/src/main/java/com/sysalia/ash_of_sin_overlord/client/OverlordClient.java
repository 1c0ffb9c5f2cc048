/*
 * Client-only hook on the mod event bus. When client setup fires, it binds the soul entity type to
 * a renderer that draws nothing.
 */
package com.sysalia.ash_of_sin_overlord.client;

import com.sysalia.ash_of_sin_overlord.registry.entity.OverlordEntityTypes;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "ash_of_sin_overlord", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OverlordClient {

    @SubscribeEvent
    public static void register(final FMLClientSetupEvent e) {
        registerEntityRenderer();
    }

    public static void registerEntityRenderer() {
        // NoopRenderer::new is the renderer factory, so a soul has no drawn model. What players
        // see of it comes from the particles it spawns on the client.
        EntityRenderers.m_174036_(OverlordEntityTypes.SOUL.get(), NoopRenderer::new);
    }
}
