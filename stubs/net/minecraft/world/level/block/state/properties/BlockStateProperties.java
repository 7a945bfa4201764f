// Stand-in for Minecraft's BlockStateProperties; true comes first, as in the game.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class BlockStateProperties {
    public static final Property<Boolean> WATERLOGGED = new Property<>("waterlogged", List.of(true, false));
    public static final Property<Integer> LEVEL = new Property<>("level", List.of(0, 1, 2, 3, 4, 5, 6, 7));
}
