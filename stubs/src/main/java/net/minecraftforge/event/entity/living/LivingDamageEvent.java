// Stand-in for Forge's LivingDamageEvent (stubs/).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Has no setAmount, unlike Forge's, whose listeners can change the damage.
 */
public class LivingDamageEvent extends LivingEvent {
    public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount) { super(entity, source, amount); }
}
