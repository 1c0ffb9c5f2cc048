/*
 * These tests check OverlordNetwork's round trip for the two play-to-client riding packets, and
 * the soul entity's renderer on a client and on a dedicated server. The first test places players
 * in the current client level with Host.at. It reads an encoded buffer by hand to check the wire
 * layout, then feeds encoded buffers back through receive and checks the riding state and the
 * printed message. The second test checks the client's renderer provider, then starts a new JVM
 * that runs Start with a temporary game directory and "DEDICATED_SERVER", and checks that
 * process's output.
 */
package com.sysalia.ash_of_sin_overlord.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.sysalia.ash_of_sin_overlord.Host;
import com.sysalia.ash_of_sin_overlord.example.Start;
import com.sysalia.ash_of_sin_overlord.network.play2client.SyncDismountPacket;
import com.sysalia.ash_of_sin_overlord.network.play2client.SyncRidingPacket;
import com.sysalia.ash_of_sin_overlord.registry.entity.OverlordEntityTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.Test;

class OverlordNetworkTest {
    @Test
    void ridingPacketsPassThroughTheChannelAndAreHandledOnTheClient() {
        Host.load();
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        LocalPlayer rider = Host.at(level, new LocalPlayer(level, "Momon"), 0, 0, 0);
        LocalPlayer target = Host.at(level, new LocalPlayer(level, "Nabe"), 1, 0, 0);
        FriendlyByteBuf buf = OverlordNetwork.INSTANCE.encode(new SyncRidingPacket(rider.m_20148_(), target.m_20148_()));
        // The first byte is the packet's discriminator, 1 for SyncRidingPacket and 2 for
        // SyncDismountPacket. The two UUIDs follow it in the order they were passed to the
        // constructor.
        assertEquals(1, buf.readByte());
        assertEquals(List.of(rider.m_20148_(), target.m_20148_()), List.of(buf.m_130259_(), buf.m_130259_()));
        assertEquals(2, OverlordNetwork.INSTANCE.encode(new SyncDismountPacket(rider.m_20148_(), target.m_20148_())).readByte());

        // The client handler prints its result, so stdout is captured. The finally block restores
        // it so a failing assert cannot leave stdout redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            assertTrue(OverlordNetwork.INSTANCE.receive(OverlordNetwork.INSTANCE.encode(new SyncRidingPacket(rider.m_20148_(), target.m_20148_()))).getPacketHandled());
        } finally {
            System.setOut(out);
        }
        // After SyncRidingPacket(rider, target) is handled, target's vehicle is the rider entity.
        assertSame(rider, target.getVehicle());
        assertEquals("Rider Momon is now riding Nabe", printed.toString().trim());

        // A random UUID matches no entity in the level. A dismount naming it is still reported as
        // handled, but the ride stays in place.
        UUID stranger = UUID.randomUUID();
        assertTrue(OverlordNetwork.INSTANCE.receive(OverlordNetwork.INSTANCE.encode(new SyncDismountPacket(stranger, target.m_20148_()))).getPacketHandled());
        assertSame(rider, target.getVehicle());
        // A third player mounts target so the dismount can be seen to clear target's passengers as
        // well as target's own vehicle.
        LocalPlayer passenger = Host.at(level, new LocalPlayer(level, "Lupus"), 2, 0, 0);
        passenger.m_7998_(target, true);
        assertTrue(OverlordNetwork.INSTANCE.receive(OverlordNetwork.INSTANCE.encode(new SyncDismountPacket(rider.m_20148_(), target.m_20148_()))).getPacketHandled());
        assertNull(target.getVehicle());
        assertTrue(target.getPassengers().isEmpty() && passenger.getVehicle() == null);
        // A riding packet whose second UUID is unknown leaves target unmounted; its handled flag
        // is not checked.
        OverlordNetwork.INSTANCE.receive(OverlordNetwork.INSTANCE.encode(new SyncRidingPacket(rider.m_20148_(), stranger)));
        assertNull(target.getVehicle());
    }

    @Test
    void theSoulGetsARendererThatDrawsNothingOnAClientAndNoneOnADedicatedServer() throws Exception {
        Host.load();
        EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(OverlordEntityTypes.SOUL.get());
        assertTrue(provider.create(new EntityRendererProvider.Context()) instanceof NoopRenderer);

        // The child JVM uses the same java executable, the same -javaagent arguments and the same
        // classpath. orElseThrow fails the test if the current command is unknown.
        List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElseThrow()));
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(arg -> arg.startsWith("-javaagent:")).forEach(command::add);
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), Start.class.getName(),
                Files.createTempDirectory("server").toString(), "DEDICATED_SERVER"));
        Process server = new ProcessBuilder(command).redirectErrorStream(true).start();
        // stderr is merged into stdout, and all output is read before waitFor so the child cannot
        // block on a full pipe. The output doubles as the failure message.
        String output = new String(server.getInputStream().readAllBytes());
        assertEquals(0, server.waitFor(), output);
        assertTrue(output.contains("Loaded ash_of_sin_overlord on DEDICATED_SERVER") && output.contains("Soul renderer: none"), output);
    }
}
