// Stand-in for Minecraft's BedBlock.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class BedBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing", List.of(Direction.values()).subList(2, 6));

    BedBlock() { super(FACING); }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Copies the state unchanged; Minecraft sets its part to head, and only on the server.
        level.setBlock(pos.relative(state.getValue(FACING)), state, UPDATE_ALL);
    }
}
