package net.pellatec.configurablewaterlogging.mixin;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin on {@link StateDefinition.Builder#create} that gives every block the
 * {@code waterlogged} property, kept dry by default by {@link StateDefinitionAnyMixin}.
 */
@Mixin(StateDefinition.Builder.class)
public abstract class StateDefinitionBuilderMixin {

    @Shadow
    @Final
    private Object owner;

    @Shadow
    @Final
    private Map<String, Property<?>> properties;

    /**
     * Blocks are made long before the config is read, so every block gets the property.
     */
    @Inject(
            method = "create",
            at = @At("HEAD")
    )
    private void configurablewaterlogging$addWaterlogged(CallbackInfoReturnable<StateDefinition<?, ?>> cir) {
        // Fluids share this builder, and only blocks hold water.
        if (owner instanceof Block) properties.putIfAbsent(BlockStateProperties.WATERLOGGED.getName(), BlockStateProperties.WATERLOGGED);
    }
}
