package net.pellatec.configurablewaterlogging.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.pellatec.configurablewaterlogging.config.WaterlogConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin on {@link BlockBehaviour} to make all blocks in the resolved waterloggable
 * set report water fluid when {@code waterlogged=true}.
 */
@Mixin(BlockBehaviour.class)
public abstract class BlockBehaviourWaterlogMixin {

    /**
     * Forces a {@link Fluids#WATER} source when the block is in the resolved
     * waterloggable set and its {@code WATERLOGGED} property is {@code true}.
     */
    @Inject(
            method = "getFluidState",
            at = @At("HEAD"),
            cancellable = true
    )
    private void configurablewaterlogging$getFluidState(BlockState state, CallbackInfoReturnable<FluidState> cir) {
        // Only takes effect where the base getFluidState runs, so blocks that override it are not
        // reached by this injection.
        if (state.hasProperty(BlockStateProperties.WATERLOGGED)
                && state.getValue(BlockStateProperties.WATERLOGGED)
                && WaterlogConfig.isWaterloggable(state.getBlock())) {

            // A still source with falling=false, the same fluid a vanilla waterlogged block
            // reports.
            cir.setReturnValue(Fluids.WATER.getSource(false));
        }
    }

    /**
     * Schedules a water fluid tick on shape updates of waterlogged blocks in the resolved set.
     */
    @Inject(
            method = "updateShape",
            at = @At("HEAD")
    )
    private void configurablewaterlogging$scheduleFluidTick(BlockState state, Direction direction,
                                                             BlockState neighborState, LevelAccessor level,
                                                             BlockPos pos, BlockPos neighborPos,
                                                             CallbackInfoReturnable<BlockState> cir) {
        // Blocks made waterloggable by config have no tick scheduling in their own updateShape, so
        // water beside them would never refresh.
        if (state.hasProperty(BlockStateProperties.WATERLOGGED)
                && state.getValue(BlockStateProperties.WATERLOGGED)
                && WaterlogConfig.isWaterloggable(state.getBlock())) {

            // The returned state is left to vanilla; this injection only adds the tick.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
    }
}
