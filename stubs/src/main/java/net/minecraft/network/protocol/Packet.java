// Stand-in for Minecraft's network packet type (stubs/).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
