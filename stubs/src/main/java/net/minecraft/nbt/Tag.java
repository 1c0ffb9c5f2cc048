// Stand-in for Minecraft's NBT tag type (stubs/).
package net.minecraft.nbt;

public interface Tag {
}
