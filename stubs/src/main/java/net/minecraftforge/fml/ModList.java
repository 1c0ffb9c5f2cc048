// Stand-in for FML's list of loaded mods (stubs/), filled from each mod's META-INF/mods.toml.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModFileInfo> mods = new LinkedHashMap<>();

    public record ModFileInfo(String modId, String versionString) {}

    public static ModList get() { return INSTANCE; }

    public void add(String modId, String version) { mods.put(modId, new ModFileInfo(modId, version)); }

    public ModFileInfo getModFileById(String modId) { return mods.get(modId); }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
}
