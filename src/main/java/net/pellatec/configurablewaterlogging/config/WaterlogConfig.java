package net.pellatec.configurablewaterlogging.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.pellatec.configurablewaterlogging.Configurablewaterlogging;

/**
 * The COMMON config that names the waterloggable blocks, and the set of blocks it resolves to.
 */
public final class WaterlogConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.ConfigValue<List<? extends String>> BLOCKS = BUILDER
            .defineListAllowEmpty("blocks", List.of(), () -> "", entry -> entry instanceof String);

    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Read from any thread, so it is only ever replaced whole.
     */
    private static volatile Set<Block> waterloggable = Set.of();

    private WaterlogConfig() {}

    /**
     * Rebuilds the set from the config's entries, with tags as they stand now.
     */
    public static void resolve() {
        List<Block> resolved = new ArrayList<>();
        for (String entry : BLOCKS.get()) {
            boolean isTag = entry.startsWith("#");
            ResourceLocation id = ResourceLocation.tryParse(isTag ? entry.substring(1) : entry);
            List<Block> found = new ArrayList<>();
            if (id != null && isTag) {
                TagKey<Block> tag = TagKey.create(Registries.BLOCK, id);
                for (Block block : BuiltInRegistries.BLOCK) {
                    if (block.defaultBlockState().is(tag)) found.add(block);
                }
            } else if (id != null) {
                BuiltInRegistries.BLOCK.getOptional(id).ifPresent(found::add);
            }
            // One bad entry is skipped, so the others still count.
            if (found.isEmpty()) Configurablewaterlogging.LOGGER.warn("Skipping '{}': not a valid id, or names no block", entry);
            resolved.addAll(found);
        }
        waterloggable = Set.copyOf(resolved);
    }

    /**
     * Whether the block is in the set from the last {@link #resolve()}.
     */
    public static boolean isWaterloggable(Block block) {
        return waterloggable.contains(block);
    }
}
