/*
 * Adds a step at the start of Level.neighborChanged. It reads the state at the notified position
 * and, if that block is waterlogged and in the configured set, schedules a water tick there.
 * Vanilla neighbor handling still runs afterwards, because the injection does not cancel.
 */
package net.pellatec.configurablewaterlogging.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.pellatec.configurablewaterlogging.config.WaterlogConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin on {@link Level#neighborChanged} to schedule a water fluid tick when a
 * neighbor changes on a waterlogged block in the resolved set.
 */
@Mixin(Level.class)
public abstract class LevelFluidTickMixin {

    @Inject(
            method = "neighborChanged",
            at = @At("HEAD")
    )
    private void configurablewaterlogging$scheduleFluidOnNeighborChange(BlockPos pos, Block sourceBlock,
                                                                         BlockPos fromPos, CallbackInfo ci) {
        // The mixin is merged into Level, so this is the level being notified. The cast goes
        // through Object because the compiler only knows the mixin type.
        Level self = (Level) (Object) this;
        BlockState state = self.getBlockState(pos);
        if (state.hasProperty(BlockStateProperties.WATERLOGGED)
                && state.getValue(BlockStateProperties.WATERLOGGED)
                && WaterlogConfig.isWaterloggable(state.getBlock())) {

            self.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(self));
        }
    }
}
