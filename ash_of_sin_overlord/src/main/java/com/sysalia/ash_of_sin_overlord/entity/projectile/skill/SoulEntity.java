/*
 * An entity placed at a block position that carries a snapshot of another living entity's saved
 * data. setOriginalEntityData fills the snapshot, and the save and load methods write and read it
 * under OriginalEntityData so it survives reloads. hasOriginalEntityData tells callers whether a
 * snapshot exists. On the client each tick it scatters particles through its bounding box, and it
 * removes itself once its age reaches 1200 ticks.
 */
package com.sysalia.ash_of_sin_overlord.entity.projectile.skill;

import com.sysalia.ash_of_sin_overlord.registry.entity.OverlordEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class SoulEntity extends Entity {

    /**
     * Null until a snapshot is taken or loaded. While it is null, the save method writes nothing
     * for it.
     */
    private CompoundTag originalEntityData;

    public SoulEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);

    }

    public SoulEntity(Level level, BlockPos position){
        this(OverlordEntityTypes.SOUL.get(), level);
        // Uses the block's integer coordinates, so the entity sits at the block's corner rather
        // than its center.
        this.m_6034_(position.m_123341_(), position.m_123342_(), position.m_123343_());
    }

    /**
     * Snapshots the given entity. The type id is added when the saved data lacks one, so the tag
     * can identify which entity it came from. The caster argument is not used.
     */
    public void setOriginalEntityData(LivingEntity entity, LivingEntity caster){
        CompoundTag originalData = new CompoundTag();
        entity.m_20240_(originalData);
        if (!originalData.m_128441_("id")) {
            originalData.m_128359_("id", EntityType.m_20613_(entity.m_6095_()).toString());
        }
        this.originalEntityData = originalData;
    }

    public CompoundTag getOriginalEntityData() {
        return originalEntityData;
    }

    public boolean hasOriginalEntityData() {
        return originalEntityData != null;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // The key is checked first, so loading a save that has no snapshot leaves the field null
        // rather than holding an empty tag.
        if (compound.m_128441_("OriginalEntityData")) {
            this.originalEntityData = compound.m_128469_("OriginalEntityData");
        }
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        if (originalEntityData != null) {
            compound.m_128365_("OriginalEntityData", originalEntityData);
        }
    }

    @Override
    public Packet<?> m_5654_() {
        // Forge's spawning packet is used so the custom entity type can be created on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_8119_(){
        super.m_8119_();
        // Particles are visual only, so this branch runs only where the level is client-side.
        if (this.f_19853_.f_46443_){
            double minX = this.m_20191_().f_82288_;
            double minY = this.m_20191_().f_82289_;
            double minZ = this.m_20191_().f_82290_;
            double maxX = this.m_20191_().f_82291_;
            double maxY = this.m_20191_().f_82292_;
            double maxZ = this.m_20191_().f_82293_;
            // For example, in a box spanning x 10 to 11, a random fraction of 0.25 places a
            // particle at x 10.25. Five such points are made per tick, each given a small upward
            // speed of 0.01.
            for (int i = 0; i < 5; i++) {
                double randomX = minX + this.f_19796_.m_188500_() * (maxX - minX);
                double randomY = minY + this.f_19796_.m_188500_() * (maxY - minY);
                double randomZ = minZ + this.f_19796_.m_188500_() * (maxZ - minZ);
                this.f_19853_.m_7106_(ParticleTypes.f_123746_, randomX, randomY, randomZ, 0.0, 0.01, 0.0);
            }
        }
        // Despawn after 1200 ticks
        if (this.f_19797_ >= 1200) {
           // This check sits outside the client-only branch, so removal happens on both sides. At
           // the normal 20 ticks per second, 1200 ticks is one minute.
           this.m_146870_();

        }
    }
}
