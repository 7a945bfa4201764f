/*
 * Post-processes StateDefinition.any() for block states. A returned state with WATERLOGGED true is
 * swapped for the same state with it set to false, and other properties are kept. State holders
 * that are not blocks pass through unchanged.
 */
package net.pellatec.configurablewaterlogging.mixin;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin on {@link StateDefinition#any()} so that a block state returned by
 * {@code any()} never has {@code waterlogged=true}: if it does, the property is
 * reset to {@code false}.
 */
@Mixin(StateDefinition.class)
public class StateDefinitionAnyMixin<O, S extends StateHolder<O, S>> {

    @Inject(
            method = "any",
            at = @At("RETURN"),
            cancellable = true
    )
    private void configurablewaterlogging$fixWaterloggedDefault(CallbackInfoReturnable<S> cir) {
        S state = cir.getReturnValue();
        // StateDefinition is generic and also serves holders that are not blocks. Only BlockState
        // carries the property checked here, so others return as is.
        if (!(state instanceof BlockState blockState)) return;

        if (blockState.hasProperty(BlockStateProperties.WATERLOGGED)
                && blockState.getValue(BlockStateProperties.WATERLOGGED)) {

            // setValue returns a BlockState. The unchecked cast back to S holds, because the
            // original value was that same BlockState type.
            @SuppressWarnings("unchecked")
            S fixed = (S) blockState.setValue(
                    BlockStateProperties.WATERLOGGED, false
            );
            cir.setReturnValue(fixed);
        }
    }
}
