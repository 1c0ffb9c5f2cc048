// Stand-in for the base mod's EP data of a living entity (stubs/).
package com.github.manasmods.tensura.capability.ep;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

public interface ITensuraEPCapability {
    double getEP();
    void setEP(LivingEntity entity, double ep);
    UUID getPermanentOwner();
    void setPermanentOwner(UUID owner);
    UUID getTemporaryOwner();
    void setTemporaryOwner(UUID owner);
    void setSpiritualHealth(double spiritualHealth);
}
