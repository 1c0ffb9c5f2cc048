/*
 * Sets up one Forge SimpleChannel for the mod and registers two client-bound packet types on it,
 * each with its encoder, decoding constructor and handler.
 */
package com.sysalia.ash_of_sin_overlord.network;

import com.sysalia.ash_of_sin_overlord.network.play2client.SyncDismountPacket;
import com.sysalia.ash_of_sin_overlord.network.play2client.SyncRidingPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class OverlordNetwork {
    // Protocol version is the mod version with the dots stripped out
    private static final String PROTOCOL_VERSION = ModList.get().getModFileById("ash_of_sin_overlord").versionString()
            .replaceAll("\\.","");

    public static final SimpleChannel INSTANCE;

    static {

        // The same dot-stripped string is sent and required by both accept checks, so only
        // identical strings connect; version 1.2.0 becomes 120.
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("ash_of_sin_overlord", "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals);
    }

    public static void register() {
        // Pre-increment makes the first id 1, and ids follow call order, so new packets belong at
        // the end.
        int packetId = 0;
        INSTANCE.registerMessage(++packetId, SyncRidingPacket.class, SyncRidingPacket::toBytes, SyncRidingPacket::new, SyncRidingPacket::handle);
        INSTANCE.registerMessage(++packetId, SyncDismountPacket.class, SyncDismountPacket::toBytes, SyncDismountPacket::new, SyncDismountPacket::handle);
    }
}
