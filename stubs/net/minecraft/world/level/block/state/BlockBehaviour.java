// Stand-in for Minecraft's BlockBehaviour, public for the stand-in Level.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    public FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                  LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }
}
