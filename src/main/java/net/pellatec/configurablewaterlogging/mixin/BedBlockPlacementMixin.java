package net.pellatec.configurablewaterlogging.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.pellatec.configurablewaterlogging.handler.MultiBlockPlacementHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin on {@link BedBlock#setPlacedBy} to set the secondary bed half's waterlog
 * state according to the fluid at its position.
 *
 * Uses a two-phase approach via {@link MultiBlockPlacementHelper}:
 * <ol>
 *   <li>{@code HEAD}: capture secondary fluid state</li>
 *   <li>{@code TAIL}: set secondary waterlog to match captured state, using
 *       full block updates</li>
 * </ol>
 */
@Mixin(BedBlock.class)
public abstract class BedBlockPlacementMixin {

    /**
     * Both fields carry the HEAD result to TAIL of the same setPlacedBy call. They are shared by
     * every placement of this block, so the two phases must run back to back.
     */
    @Unique
    private Boolean configurablewaterlogging$secondaryShouldBeWaterlogged = null;

    @Unique
    private BlockPos configurablewaterlogging$secondaryPos = null;

    /**
     * Capture fluid state at the secondary bed half position before vanilla places it.
     */
    @Inject(
            method = "setPlacedBy",
            at = @At("HEAD")
    )
    private void configurablewaterlogging$captureHeadFluid(Level level, BlockPos pos, BlockState state,
                                                            LivingEntity placer, ItemStack stack, CallbackInfo ci) {
        // The other bed half lies one block along FACING from the placed half.
        configurablewaterlogging$secondaryPos = pos.relative(state.getValue(BedBlock.FACING));
        // Must be read at HEAD, before vanilla writes the other half and replaces the fluid that
        // was at that spot.
        configurablewaterlogging$secondaryShouldBeWaterlogged =
                MultiBlockPlacementHelper.captureSecondaryFluid(level, state, configurablewaterlogging$secondaryPos);
    }

    /**
     * After vanilla's setPlacedBy logic, set the secondary bed half's waterlog state
     * to match the captured fluid state, using full block updates.
     */
    @Inject(
            method = "setPlacedBy",
            at = @At("TAIL")
    )
    private void configurablewaterlogging$fixHeadWaterlog(Level level, BlockPos pos, BlockState state,
                                                           LivingEntity placer, ItemStack stack, CallbackInfo ci) {
        // Null means not applicable (client side, not in the set, or no property), and vanilla's
        // result is kept as is.
        if (configurablewaterlogging$secondaryShouldBeWaterlogged == null) return;

        MultiBlockPlacementHelper.fixSecondaryWaterlog(level, configurablewaterlogging$secondaryPos,
                configurablewaterlogging$secondaryShouldBeWaterlogged);

        // Cleared so that a position from this placement never carries into a later one.
        configurablewaterlogging$secondaryShouldBeWaterlogged = null;
        configurablewaterlogging$secondaryPos = null;
    }
}
