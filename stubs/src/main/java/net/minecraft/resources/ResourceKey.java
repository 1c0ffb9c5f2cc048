// Stand-in for Minecraft's ResourceKey (stubs/): the typed name of a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
