// Stand-in for Minecraft's Level (stubs/): its entities, blocks (air by default), block entities, game rules, and the sounds, particles and drops it made.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<BlockState> drops = new ArrayList<>();
    public final Map<String, Boolean> gameRules = new HashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    /** Refused while a live entity with the same UUID is in the level. */
    public boolean m_7967_(Entity entity) {
        if (entities.stream().anyMatch(other -> other.m_6084_() && other.m_20148_().equals(entity.m_20148_()))) {
            return false;
        }
        entity.f_19853_ = this;
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    public Player m_46003_(UUID uuid) {
        return entities.stream().filter(e -> !e.isRemoved() && e instanceof Player && e.m_20148_().equals(uuid))
                .map(Player.class::cast).findFirst().orElse(null);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /** A changed block loses its block entity. */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        // Always reports a change, even for the state already there, while Minecraft returns false
        // when the state is unchanged or the position is outside the world.
        blocks.put(pos, state);
        blockEntities.remove(pos);
        return true;
    }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (drop) {
            drops.add(state);
        }
        // The block always becomes air here, while Minecraft leaves the fluid it held, such as
        // water for a waterlogged block.
        return m_46597_(pos, Blocks.AIR.m_49966_());
    }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }
}
