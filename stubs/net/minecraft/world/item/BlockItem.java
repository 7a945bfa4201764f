// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem {
    private final Block block;

    public BlockItem(Block block) { this.block = block; }

    public void place(BlockPlaceContext context) {
        BlockState state = getPlacementState(context);
        context.getLevel().setBlock(context.getClickedPos(), state, 11);
        // No placer or stack here; Minecraft passes the player and item.
        block.setPlacedBy(context.getLevel(), context.getClickedPos(), state, null, null);
    }

    protected BlockState getPlacementState(BlockPlaceContext context) { return block.getStateForPlacement(context); }
}
