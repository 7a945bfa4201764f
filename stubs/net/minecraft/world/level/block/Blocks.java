// Stand-in for Minecraft's Blocks and their tags; water of level 0 is a source.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.LEVEL;

import java.util.Set;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block()), STONE = register("stone", new Block()),
            GLASS = register("glass", new Block()), OAK_DOOR = register("oak_door", new DoorBlock()),
            RED_BED = register("red_bed", new BedBlock());
    public static final Block WATER = register("water", new Block(LEVEL) {
        public FluidState getFluidState(BlockState state) {
            // Any nonzero level gives one flowing state here; Minecraft sets its amount from the
            // level.
            return state.getValue(LEVEL) == 0 ? Fluids.WATER.getSource(false) : Fluids.FLOWING_WATER.defaultFluidState();
        }
    });

    static {
        tag("doors", OAK_DOOR);
        tag("beds", RED_BED);
    }

    private static Block register(String id, Block block) { return BuiltInRegistries.BLOCK.register(id, block); }

    private static void tag(String id, Block... blocks) {
        BuiltInRegistries.BLOCK.tags.put(TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(id)), Set.of(blocks));
    }
}
