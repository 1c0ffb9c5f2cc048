// Stand-in for FML's mod config (stubs/): a registered spec and the file it is loaded from.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private Path fullPath;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public String getFileName() { return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }
    public Path getFullPath() { return fullPath; }

    /** Host: loads the file under the config folder, writing the defaults first when it is missing. */
    public void load(Path configDir) throws IOException {
        fullPath = configDir.resolve(getFileName());
        spec.load(fullPath);
    }
}
