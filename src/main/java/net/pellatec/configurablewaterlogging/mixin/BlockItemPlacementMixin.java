/*
 * Adjusts the state a block item is about to place. After vanilla has computed that state, the
 * injection sets WATERLOGGED to true when the block is in the configured set and the target
 * position holds a water source. Placement outside the set, or into flowing water, keeps vanilla's
 * result.
 */
package net.pellatec.configurablewaterlogging.mixin;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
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
 * Mixin on {@link BlockItem#getPlacementState} to set waterlog=true when a player
 * places any block in the resolved waterloggable set directly into a water source.
 */
@Mixin(BlockItem.class)
public abstract class BlockItemPlacementMixin {

    @Inject(
            method = "getPlacementState",
            at = @At("RETURN"),
            cancellable = true
    )
    private void configurablewaterlogging$waterlogOnPlace(BlockPlaceContext context,
                                                           CallbackInfoReturnable<BlockState> cir) {
        BlockState state = cir.getReturnValue();
        // A null state is passed through untouched, leaving placement as vanilla decided.
        if (state == null) return;

        if (!state.hasProperty(BlockStateProperties.WATERLOGGED)) return;
        // An already waterlogged state needs no change, so the level lookup below is skipped.
        if (state.getValue(BlockStateProperties.WATERLOGGED)) return;

        if (!WaterlogConfig.isWaterloggable(state.getBlock())) return;

        // The clicked position of a BlockPlaceContext is where the block will go, so this reads
        // the fluid being replaced. Flowing water fails isSource and does not waterlog.
        FluidState fluid = context.getLevel().getFluidState(context.getClickedPos());
        if (fluid.is(Fluids.WATER) && fluid.isSource()) {
            cir.setReturnValue(state.setValue(BlockStateProperties.WATERLOGGED, true));
        }
    }
}
