package net.pellatec.configurablewaterlogging.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.pellatec.configurablewaterlogging.handler.MultiBlockPlacementHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin on {@link DoorBlock#setPlacedBy} to set the secondary (upper) door half's
 * waterlog state according to the fluid at its position.
 *
 * Uses a two-phase approach via {@link MultiBlockPlacementHelper}:
 * <ol>
 *   <li>{@code HEAD}: capture secondary fluid state</li>
 *   <li>{@code TAIL}: set secondary waterlog to match captured state, using
 *       full block updates</li>
 * </ol>
 */
@Mixin(DoorBlock.class)
public abstract class DoorBlockPlacementMixin {

    /**
     * Both fields carry the HEAD result to TAIL of the same setPlacedBy call. They are shared by
     * every door placement, so the two phases must not interleave.
     */
    @Unique
    private Boolean configurablewaterlogging$secondaryShouldBeWaterlogged = null;

    @Unique
    private BlockPos configurablewaterlogging$secondaryPos = null;

    /**
     * Capture fluid state at the upper door half position before vanilla places it.
     */
    @Inject(
            method = "setPlacedBy",
            at = @At("HEAD")
    )
    private void configurablewaterlogging$captureUpperFluid(Level level, BlockPos pos, BlockState state,
                                                             LivingEntity placer, ItemStack stack, CallbackInfo ci) {
        // The upper half always sits directly above the placed lower half.
        configurablewaterlogging$secondaryPos = pos.above();
        // Captured before vanilla writes the upper half, which would replace the fluid at that
        // position.
        configurablewaterlogging$secondaryShouldBeWaterlogged =
                MultiBlockPlacementHelper.captureSecondaryFluid(level, state, configurablewaterlogging$secondaryPos);
    }

    /**
     * After vanilla's setPlacedBy logic, set the upper door half's waterlog state
     * to match the captured fluid state, using full block updates.
     */
    @Inject(
            method = "setPlacedBy",
            at = @At("TAIL")
    )
    private void configurablewaterlogging$fixUpperWaterlog(Level level, BlockPos pos, BlockState state,
                                                            LivingEntity placer, ItemStack stack, CallbackInfo ci) {
        // Null means not applicable, and vanilla's upper half is left untouched.
        if (configurablewaterlogging$secondaryShouldBeWaterlogged == null) return;

        MultiBlockPlacementHelper.fixSecondaryWaterlog(level, configurablewaterlogging$secondaryPos,
                configurablewaterlogging$secondaryShouldBeWaterlogged);

        // Reset so that a stale position never reaches a later door placement.
        configurablewaterlogging$secondaryShouldBeWaterlogged = null;
        configurablewaterlogging$secondaryPos = null;
    }
}
