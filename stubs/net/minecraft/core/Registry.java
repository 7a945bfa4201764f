// Stand-in for Minecraft's Registry, with its tags.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    /**
     * Fixed tags here; Minecraft loads them from data packs.
     */
    public final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public T register(String id, T value) { byId.put(ResourceLocation.withDefaultNamespace(id), value); return value; }

    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

    public Iterator<T> iterator() { return byId.values().iterator(); }
}
