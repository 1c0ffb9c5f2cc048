// Stand-in for Minecraft's MobEffectInstance (stubs/); the source is the entity that caused it, when one did.
package net.minecraft.world.effect;

import net.minecraft.world.entity.Entity;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration, amplifier;
    public Entity source;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Drops ambient, visible and showIcon, which Minecraft keeps.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int m_19564_() { return amplifier; }
}
