/*
 * Carries a rider and a target UUID to the client, where two calls run on the target player once
 * the lookup finds both players.
 */
package com.sysalia.ash_of_sin_overlord.network.play2client;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncDismountPacket {
    private final UUID riderId;
    private final UUID targetId;

    /**
     * Reads the ids in the order toBytes writes them, rider then target; changing either order
     * alone would swap the two players.
     */
    public SyncDismountPacket(FriendlyByteBuf buf) {
        this.riderId = buf.m_130259_();
        this.targetId = buf.m_130259_();
    }

    public SyncDismountPacket(UUID riderId, UUID targetId) {
        this.riderId = riderId;
        this.targetId = targetId;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130077_(this.riderId);
        buf.m_130077_(this.targetId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The lookup and changes are queued through execute instead of running inline, and the
        // packet is marked handled at once; if either player is missing, nothing changes.
        Minecraft.m_91087_().execute(() -> {
            assert Minecraft.m_91087_().f_91073_ != null;
            Player rider = Minecraft.m_91087_().f_91073_.m_46003_(this.riderId);
            Player target = Minecraft.m_91087_().f_91073_.m_46003_(this.targetId);
            if (rider != null && target != null) {
                target.m_8127_();
                target.m_19877_();
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
