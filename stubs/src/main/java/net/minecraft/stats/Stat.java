// Stand-in for Minecraft's Stat (stubs/): a stat type and the value it counts for.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
