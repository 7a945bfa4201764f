// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    protected BlockState with(Map<Property<?>, Comparable<?>> values) { return new BlockState(owner, values); }

    public Block getBlock() { return owner; }

    /**
     * Reads a fixed map; Minecraft checks the holder's bound tags.
     */
    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.tags.getOrDefault(tag, Set.of()).contains(owner); }
}
