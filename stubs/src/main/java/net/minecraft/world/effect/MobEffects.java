// Stand-in for Minecraft's mob effects (stubs/).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19604_ = new MobEffect(false); // confusion
    public static final MobEffect f_19606_ = new MobEffect(true); // damage resistance
    public static final MobEffect f_19610_ = new MobEffect(false); // blindness
    public static final MobEffect f_19611_ = new MobEffect(true); // night vision
    public static final MobEffect f_216964_ = new MobEffect(false); // darkness
}
