// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_ALL = 3, UPDATE_KNOWN_SHAPE = 16;
    private final BlockState defaultBlockState;

    /**
     * Takes state properties; the game's constructor takes BlockBehaviour.Properties and adds
     * state properties via createBlockStateDefinition.
     */
    public Block(Property<?>... properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        for (Property<?> property : properties) builder.add(property);
        defaultBlockState = builder.create(BlockState::new).any();
    }

    public final BlockState defaultBlockState() { return defaultBlockState; }

    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState; }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
}
