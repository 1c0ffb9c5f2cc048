// Stand-in for Minecraft's sound events (stubs/); which sound each is does not matter to the stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11887_ = sound("f_11887_");
    public static final SoundEvent f_11889_ = sound("f_11889_");
    public static final SoundEvent f_12049_ = sound("f_12049_");
    public static final SoundEvent f_12317_ = sound("f_12317_");
    public static final SoundEvent f_12318_ = sound("f_12318_");
    public static final SoundEvent f_12404_ = sound("f_12404_");
    public static final SoundEvent f_12513_ = sound("f_12513_");
    public static final SoundEvent f_215778_ = sound("f_215778_");

    private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
