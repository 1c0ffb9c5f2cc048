// Stand-in for Minecraft's TagKey (stubs/); membership is held by the tagged block or entity type.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
