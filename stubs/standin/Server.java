// Stand-in for the game's server, and the mod's start: places each block named into a water source.
package standin;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.WATERLOGGED;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class Server {
    public static void main(String[] blockIds) throws Exception {
        // The game registers its blocks before any mod loads.
        Block water = Blocks.WATER;
        Loader.loadMod("net.pellatec.configurablewaterlogging.Configurablewaterlogging");
        // Unlike NeoForge, whose TagsUpdatedEvent and ServerStartingEvent take registry access or
        // the server, these stub events are built with no arguments.
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent());
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        BlockPos pos = new BlockPos(0, 64, 0);
        for (String id : blockIds) {
            // Minecraft's Level is abstract, but here one is built directly.
            Level level = new Level(false);
            level.setBlock(pos, water.defaultBlockState(), Block.UPDATE_ALL);
            new BlockItem(BuiltInRegistries.BLOCK.getOptional(ResourceLocation.tryParse(id)).orElseThrow())
                    .place(new BlockPlaceContext(level, pos, Direction.NORTH));
            for (BlockPos at : new BlockPos[] {pos, pos.above(), pos.relative(Direction.NORTH)}) {
                System.out.println(id + " " + at + " waterlogged=" + level.getBlockState(at).getValue(WATERLOGGED)
                        + " water source=" + level.getFluidState(at).is(Fluids.WATER) + " water tick=" + level.hasScheduledTick(at, Fluids.WATER));
            }
        }
    }
}
