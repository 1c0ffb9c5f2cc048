// Stand-in for Minecraft's player Abilities (stubs/).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
}
