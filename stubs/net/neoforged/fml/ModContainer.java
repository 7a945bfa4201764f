// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Map<ModConfigSpec, Path> configs = new HashMap<>();

    public ModContainer(String modId) { this.modId = modId; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(spec, Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml"));
        reloadConfigs();
    }

    /** As the loader's file watcher does when a config file changes. */
    public void reloadConfigs() { configs.forEach((spec, file) -> spec.load(file)); }
}
