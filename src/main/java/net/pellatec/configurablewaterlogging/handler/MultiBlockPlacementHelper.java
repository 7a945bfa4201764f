package net.pellatec.configurablewaterlogging.handler;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.pellatec.configurablewaterlogging.config.WaterlogConfig;

/**
 * Shared helper for capturing/fixing the waterlog state of a secondary block
 * position in multi-block placements (doors, beds).
 *
 * Two-phase approach at {@code setPlacedBy} (both called from {@code @Inject}):
 * <ol>
 *   <li>{@link #captureSecondaryFluid} — at {@code HEAD}: check the primary block
 *       is applicable, capture fluid at secondary</li>
 *   <li>{@link #fixSecondaryWaterlog} — at {@code TAIL}: set secondary's waterlog
 *       to match the captured fluid, schedule fluid tick</li>
 * </ol>
 */
public final class MultiBlockPlacementHelper {

    private MultiBlockPlacementHelper() {}

    /**
     * Call at {@code HEAD} of {@code setPlacedBy}. Returns whether the secondary
     * block position contains a water source block.
     *
     * @param level    the level
     * @param primaryState the primary block state
     * @param secondaryPos the secondary block position to check
     * @return {@code true} if secondary should be waterlogged, or {@code null}
     *         if not applicable (client side, not waterloggable, no property)
     */
    public static Boolean captureSecondaryFluid(Level level, BlockState primaryState, BlockPos secondaryPos) {
        // Null from here makes the TAIL phase do nothing, so only the server rewrites the
        // secondary half.
        if (level.isClientSide()) return null;
        // Null rather than false means "leave the secondary alone". False would actively clear a
        // waterlogged secondary.
        if (!WaterlogConfig.isWaterloggable(primaryState.getBlock())) return null;
        if (!primaryState.hasProperty(BlockStateProperties.WATERLOGGED)) return null;

        FluidState fluid = level.getFluidState(secondaryPos);
        // Only a water source counts. Flowing water gives false, so the secondary ends up dry.
        return fluid.is(Fluids.WATER) && fluid.isSource();
    }

    /**
     * Call at {@code TAIL} of {@code setPlacedBy}. Sets the secondary block's
     * waterlog state and schedules a fluid tick if it should be waterlogged.
     *
     * @param level                the level
     * @param secondaryPos         the secondary block position
     * @param shouldBeWaterlogged  whether the secondary should be waterlogged
     */
    public static void fixSecondaryWaterlog(Level level, BlockPos secondaryPos, boolean shouldBeWaterlogged) {
        BlockState secondaryState = level.getBlockState(secondaryPos);
        // The secondary may not hold the expected block. Without the property there is nothing to
        // set, so the call does nothing.
        if (!secondaryState.hasProperty(BlockStateProperties.WATERLOGGED)) return;

        boolean isWaterlogged = secondaryState.getValue(BlockStateProperties.WATERLOGGED);
        // Writes only on a mismatch, which avoids a redundant full update and its neighbor
        // notifications.
        if (isWaterlogged != shouldBeWaterlogged) {
            level.setBlock(secondaryPos, secondaryState.setValue(BlockStateProperties.WATERLOGGED, shouldBeWaterlogged), Block.UPDATE_ALL);
            if (shouldBeWaterlogged) {
                // Without a scheduled tick, water added this way would not spread until some other
                // update reached this position.
                level.scheduleTick(secondaryPos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
            }
        }
    }
}
