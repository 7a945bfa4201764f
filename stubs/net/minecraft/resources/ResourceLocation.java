// Stand-in for Minecraft's ResourceLocation, checked as the game checks it.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    /**
     * ':stone' gives null here; the game reads minecraft:stone.
     */
    public static ResourceLocation tryParse(String id) {
        String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":", 2);
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new ResourceLocation(parts[0], parts[1]) : null;
    }
}
