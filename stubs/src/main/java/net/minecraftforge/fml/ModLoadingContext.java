// Stand-in for FML's mod loading context (stubs/): the mod being loaded, its bus and the configs it registered.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final List<ModConfig> configs = new ArrayList<>();
    private String activeNamespace = "minecraft";
    private IEventBus modEventBus;

    public static ModLoadingContext get() { return INSTANCE; }

    /** Host: makes a mod and its event bus the current ones. */
    public void activate(String namespace, IEventBus bus) {
        this.activeNamespace = namespace;
        this.modEventBus = bus;
    }

    public String getActiveNamespace() { return activeNamespace; }
    public IEventBus getModEventBus() { return modEventBus; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, activeNamespace));
    }
}
