// Stand-in for NeoForge's ModConfigSpec: a TOML file's values, the missing ones written as defaults.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) {
        file.toFile().getParentFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            config.load();
            values.forEach(value -> value.read(config));
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }

        /** The last two serve config screens and corrections, which the stand-in has not. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> value = new ConfigValue<>(path, defaultValue, comment);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private final String path, comment;
        private final T defaultValue;
        private T value;

        private ConfigValue(String path, T defaultValue, String comment) {
            this.path = path; this.defaultValue = defaultValue; this.comment = comment;
        }

        private void read(CommentedFileConfig config) {
            if (!config.contains(path)) {
                config.set(path, defaultValue);
                config.setComment(path, comment);
                config.save();
            }
            value = config.get(path);
        }

        public T get() { return value; }
    }
}
