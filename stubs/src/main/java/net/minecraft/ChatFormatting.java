// Stand-in for Minecraft's chat formatting codes (stubs/).
package net.minecraft;

public enum ChatFormatting {
    RED, GOLD, GREEN, DARK_PURPLE, DARK_AQUA
}
