// Stand-in for Forge's registry (stubs/): ids to values and back, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    /** Host: adds an entry; an id may be taken once only. */
    void register(ResourceLocation key, V value);

    Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    static <V> IForgeRegistry<V> create(ResourceLocation name) {
        IForgeRegistry<V> registry = new IForgeRegistry<>() {
            private final ResourceKey<Registry<V>> key = new ResourceKey<>(name);
            private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
            private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

            public ResourceKey<Registry<V>> getRegistryKey() { return key; }
            // Unknown ids give null here; Forge's defaulted registries, such as items, give their
            // default entry instead.
            public V getValue(ResourceLocation id) { return values.get(id); }
            public ResourceLocation getKey(V value) { return keys.get(value); }
            public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
            public Collection<V> getValues() { return values.values(); }

            public void register(ResourceLocation id, V value) {
                if (values.putIfAbsent(id, value) != null) {
                    throw new IllegalStateException("Duplicate registration " + id + " in " + name);
                }
                keys.put(value, id);
            }
        };
        ALL.put(registry.getRegistryKey(), registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        return (IForgeRegistry<V>) ALL.get(key);
    }
}
