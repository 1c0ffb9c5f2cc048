// Stand-in for Minecraft's ClipContext (stubs/): only its fluid mode.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
