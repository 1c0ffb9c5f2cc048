// Stand-in for Minecraft's Registry type (stubs/); only used to type registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
