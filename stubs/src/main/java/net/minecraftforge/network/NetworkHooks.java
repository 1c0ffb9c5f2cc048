// Stand-in for Forge's NetworkHooks (stubs/): entity spawn messages and opening a menu for a player.
package net.minecraftforge.network;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class NetworkHooks {
    private static int containerId;

    /** What a client makes the entity from: its type, UUID and position. */
    public record SpawnEntity(ResourceLocation type, UUID uuid, double x, double y, double z) implements Packet<Object> {}

    public static Packet<?> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(EntityType.m_20613_(entity.m_6095_()), entity.m_20148_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    public static void openScreen(ServerPlayer player, SimpleMenuProvider provider) {
        // Sets the menu directly and sends nothing to the client, unlike Forge.
        player.containerMenu = provider.constructor().createMenu(++containerId, player.inventory, player);
    }
}
