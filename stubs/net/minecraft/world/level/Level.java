// Stand-in for Minecraft's Level: block states, the game's block updates, and fluid ticks.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Level implements LevelAccessor {
    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, Fluid> fluidTicks = new HashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public FluidState getFluidState(BlockPos pos) {
        BlockState state = getBlockState(pos);
        return state.getBlock().getFluidState(state);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        for (Direction direction : Direction.values()) {
            BlockPos next = pos.relative(direction);
            if ((flags & Block.UPDATE_NEIGHBORS) != 0) neighborChanged(next, state.getBlock(), pos);
            BlockState neighbor = getBlockState(next);
            if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) states.put(next, neighbor.getBlock().updateShape(neighbor, direction.getOpposite(), state, this, next, pos));
        }
        // Always true; Minecraft gives false for an unchanged state.
        return true;
    }

    /**
     * Empty; Minecraft passes the change to the block at pos.
     */
    public void neighborChanged(BlockPos pos, Block sourceBlock, BlockPos fromPos) {}

    /**
     * Ignores the delay, unlike Minecraft's timed tick queue.
     */
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { fluidTicks.put(pos, fluid); }

    public boolean hasScheduledTick(BlockPos pos, Fluid fluid) { return fluidTicks.get(pos) == fluid; }
}
