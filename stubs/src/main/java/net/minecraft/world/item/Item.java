// Stand-in for Minecraft's Item (stubs/).
package net.minecraft.world.item;

public class Item {
}
