// Stand-in for the base mod's EP capability (stubs/): EP, owners, human kills and spiritual health, saved with the entity.
package com.github.manasmods.tensura.capability.ep;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TensuraEPCapability implements ITensuraEPCapability {
    private double ep, spiritualHealth;
    private UUID permanentOwner, temporaryOwner;
    private int humanKill;
    private boolean skippingEPDrop;

    public static Optional<ITensuraEPCapability> getFrom(LivingEntity entity) { return Optional.of(entity.epData); }
    public static double getEP(LivingEntity entity) { return entity.epData.ep; }
    public static int getHumanKill(Player player) { return player.epData.humanKill; }
    public static void setSkippingEPDrop(LivingEntity entity, boolean skipping) { entity.epData.skippingEPDrop = skipping; }

    /** Client and server share this data in the stand-in, so there is nothing to send. */
    public static void sync(LivingEntity entity) {}

    public double getEP() { return ep; }
    public void setEP(LivingEntity entity, double ep) { this.ep = ep; }
    public UUID getPermanentOwner() { return permanentOwner; }
    public void setPermanentOwner(UUID owner) { this.permanentOwner = owner; }
    public UUID getTemporaryOwner() { return temporaryOwner; }
    public void setTemporaryOwner(UUID owner) { this.temporaryOwner = owner; }
    public double getSpiritualHealth() { return spiritualHealth; }
    public void setSpiritualHealth(double spiritualHealth) { this.spiritualHealth = spiritualHealth; }
    public void setHumanKill(int humanKill) { this.humanKill = humanKill; }
    public boolean isSkippingEPDrop() { return skippingEPDrop; }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putDouble("EP", ep);
        tag.putDouble("SpiritualHealth", spiritualHealth);
        tag.m_128405_("HumanKill", humanKill);
        if (permanentOwner != null) {
            tag.putUUID("PermanentOwner", permanentOwner);
        }
        if (temporaryOwner != null) {
            tag.putUUID("TemporaryOwner", temporaryOwner);
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        ep = tag.getDouble("EP");
        spiritualHealth = tag.getDouble("SpiritualHealth");
        humanKill = tag.m_128451_("HumanKill");
        permanentOwner = tag.getUUID("PermanentOwner");
        temporaryOwner = tag.getUUID("TemporaryOwner");
    }
}
