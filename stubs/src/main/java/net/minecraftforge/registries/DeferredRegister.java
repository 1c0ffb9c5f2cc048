// Stand-in for Forge's DeferredRegister (stubs/): entries are made and registered when their registry's event comes.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return create(registry.getRegistryKey(), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        // A reused name silently replaces the earlier supplier here; Forge throws on a duplicate
        // name.
        entries.put(id, supplier);
        return new RegistryObject<>(id, IForgeRegistry.byKey(key));
    }

    public void register(IEventBus bus) {
        // Calling this twice adds a second listener; Forge rejects a second bus.
        bus.addListener(RegisterEvent.class, event -> event.register(key, helper -> entries.forEach((id, supplier) -> helper.register(id, supplier.get()))));
    }
}
