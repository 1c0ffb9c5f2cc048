// Stand-in for Forge's LivingAttackEvent (stubs/).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingAttackEvent extends LivingEvent {
    public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) { super(entity, source, amount); }
}
