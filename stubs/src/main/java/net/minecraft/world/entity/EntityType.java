// Stand-in for Minecraft's EntityType (stubs/): a factory, a size and the tags the type is in.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    /** Players are made by the host, not by a factory. */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F);

    private final EntityFactory<T> factory;
    public final float width, height;
    public final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public boolean m_204039_(TagKey<EntityType<?>> tag) { return tags.contains(tag); }

    public static ResourceLocation m_20613_(EntityType<?> type) { return ForgeRegistries.ENTITY_TYPES.getKey(type); }

    /**
     * Loads only the entity itself, while Minecraft's version also loads and mounts the riders
     * listed under the tag's Passengers entry.
     */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoaded) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.getString("id")));
        Entity entity = type == null ? null : type.create(level);
        if (entity == null) {
            return null;
        }
        entity.load(tag);
        return onLoaded.apply(entity);
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped, while Minecraft keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** The stand-in sends nothing to clients, so the range has no use. */
        public Builder<T> m_20702_(int range) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
