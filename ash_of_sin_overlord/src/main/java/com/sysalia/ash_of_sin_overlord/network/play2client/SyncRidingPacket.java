/*
 * Carries a rider and a target UUID to the client, where the target is passed to m_7998_ with the
 * rider and true, and a line naming both players is printed to standard output.
 */
package com.sysalia.ash_of_sin_overlord.network.play2client;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncRidingPacket {
    private final UUID riderId;
    private final UUID targetId;

    /**
     * Wire order is rider then target, matching toBytes; both sides must keep it.
     */
    public SyncRidingPacket(FriendlyByteBuf buf) {
        this.riderId = buf.m_130259_();
        this.targetId = buf.m_130259_();
    }

    public SyncRidingPacket(UUID riderId, UUID targetId) {
        this.riderId = riderId;
        this.targetId = targetId;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130077_(this.riderId);
        buf.m_130077_(this.targetId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        Minecraft.m_91087_().execute(() -> {
            assert Minecraft.m_91087_().f_91073_ != null;
            Player rider = Minecraft.m_91087_().f_91073_.m_46003_(this.riderId);
            Player target = Minecraft.m_91087_().f_91073_.m_46003_(this.targetId);
            // Both lookups must succeed; if either player cannot be found, the packet has no
            // effect and nothing is printed.
            if (rider != null && target != null) {
                target.m_7998_(rider, true);
                System.out.println("Rider " + rider.m_7755_().getString() + " is now riding " + target.m_7755_().getString());
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
