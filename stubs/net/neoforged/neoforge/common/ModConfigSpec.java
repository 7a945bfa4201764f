// Stand-in for NeoForge's ModConfigSpec: a TOML file's values, the missing ones written as defaults.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.FileConfig;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) {
        file.toFile().getParentFile().mkdirs();
        try (FileConfig config = FileConfig.builder(file).sync().build()) {
            config.load();
            values.forEach(value -> value.read(config));
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            // Supplier and validator are ignored; NeoForge uses them to check and correct entries.
            ConfigValue<List<? extends T>> value = new ConfigValue<>(path, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private T value;

        private ConfigValue(String path, T defaultValue) { this.path = path; this.defaultValue = defaultValue; }

        private void read(FileConfig config) {
            // Only a missing key is filled in; NeoForge also corrects invalid values.
            if (!config.contains(path)) {
                config.set(path, defaultValue);
                config.save();
            }
            value = config.get(path);
        }

        public T get() { return value; }
    }
}
