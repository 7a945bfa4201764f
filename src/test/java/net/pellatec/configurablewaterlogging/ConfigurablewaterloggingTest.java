/*
 * Loads the mod once through Loader; each test then rewrites its config, posts the events that
 * rebuild the waterloggable set, and checks that set or places blocks into small levels holding
 * water to test their waterlogged value, fluid state and water ticks. The load state is static and
 * shared, so tests may run in any order.
 */
package net.pellatec.configurablewaterlogging;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.pellatec.configurablewaterlogging.config.WaterlogConfig;
import org.junit.jupiter.api.Test;
import standin.Loader;

/** Tests the mod, loaded as the loader does, in the tests' own folder. */
class ConfigurablewaterloggingTest {

    /**
     * ModContainer loads a COMMON config from config/, named as the mod id plus -common.toml,
     * which this matches.
     */
    static final Path CONFIG = Path.of("config", "configurablewaterlogging-common.toml");
    static final BlockPos POS = new BlockPos(0, 64, 0), UP = POS.above();
    /**
     * LEVEL's first value, 0, makes SOURCE a water source; level 3 makes FLOWING flowing water.
     */
    static final BlockState SOURCE = WATER.defaultBlockState(), FLOWING = SOURCE.setValue(LEVEL, 3);
    /**
     * Null until the first configure call loads the mod, then the file that load wrote.
     */
    static String writtenAtLoad;

    @Test
    void loadWritesTheConfigAndServerStartResolvesIt() throws Exception {
        configure("'minecraft:stone'", true);
        // Holds the default empty list, whichever test ran first.
        assertTrue(writtenAtLoad.contains("blocks = []"), writtenAtLoad);
        // No tag update, so the set still holds stone until the server start below.
        configure("'minecraft:glass'", false);
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        assertEquals(List.of(GLASS), waterloggable());
    }

    @Test
    void configTakesIdsAndTagsAndSkipsWhatNamesNoBlock() throws Exception {
        // The glass id and the doors tag give GLASS and OAK_DOOR; minecraft:none names no block,
        // 'Bad Id' fails to parse and the none tag has no members, so those three are skipped.
        configure("'minecraft:glass', '#minecraft:doors', 'minecraft:none', 'Bad Id', '#minecraft:none'", true);
        assertEquals(List.of(GLASS, OAK_DOOR), waterloggable());
    }

    @Test
    void everyBlockHasTheWaterloggedPropertyAndStartsDry() {
        // Builder.create takes each property's first value, and WATERLOGGED's is true, so this
        // checks the default is still made false.
        assertFalse(GLASS.defaultBlockState().getValue(WATERLOGGED));
    }

    @Test
    void onlyAConfiguredBlockPlacedIntoASourceIsWaterlogged() throws Exception {
        configure("'minecraft:glass'", true);
        assertTrue(isWet(place(level(POS, SOURCE, false), GLASS, NORTH), POS));
        assertFalse(isWet(place(level(POS, FLOWING, false), GLASS, NORTH), POS));
        assertFalse(isWet(place(level(POS, SOURCE, false), STONE, NORTH), POS));
    }

    @Test
    void waterloggedConfiguredBlockHoldsASource() throws Exception {
        configure("'minecraft:glass'", true);
        // A plain block reports no fluid; a wet configured one must report a non-falling water
        // source.
        assertEquals(Fluids.WATER.getSource(false), level(POS, wet(GLASS), false).getFluidState(POS));
    }

    @Test
    void changeBesideAWaterloggedBlockSchedulesAWaterTick() throws Exception {
        configure("'minecraft:glass'", true);
        // Flags 0 reach the glass only through updateShape, and the next line's 17 only through
        // neighborChanged, so each path alone must schedule the tick.
        assertTrue(ticksAfterChangeAbove(wet(GLASS), 0));
        assertTrue(ticksAfterChangeAbove(wet(GLASS), Block.UPDATE_NEIGHBORS | Block.UPDATE_KNOWN_SHAPE));
    }

    @Test
    void doorUpperHalfFollowsTheWaterAtItsSpotOnTheServer() throws Exception {
        configure("'#minecraft:doors'", true);
        // DoorBlock.setPlacedBy copies the lower half's state onto the source at UP, so the upper
        // half must turn wet and get a water tick.
        Level level = place(level(UP, SOURCE, false), OAK_DOOR, NORTH);
        assertTrue(isWet(level, UP) && level.hasScheduledTick(UP, Fluids.WATER));
        // Now the source is at POS and UP holds level-3 water, so the copied upper half must turn
        // dry.
        level = level(POS, SOURCE, false);
        level.setBlock(UP, FLOWING, Block.UPDATE_ALL);
        assertFalse(isWet(place(level, OAK_DOOR, NORTH), UP));
        // The client keeps the door's copy of the wet lower half.
        assertTrue(isWet(place(level(POS, SOURCE, true), OAK_DOOR, NORTH), UP));
    }

    @Test
    void bedHeadHalfFollowsTheWaterAtItsSpot() throws Exception {
        configure("'#minecraft:beds'", true);
        // Facing EAST puts the head at (1, 64, 0), on the source.
        BlockPos head = POS.relative(EAST);
        Level level = place(level(head, SOURCE, false), RED_BED, EAST);
        assertTrue(isWet(level, head) && level.hasScheduledTick(head, Fluids.WATER));
    }

    /** Loads the mod once, then rewrites and rereads its config, with a tag update if asked. */
    static void configure(String blocks, boolean tagsUpdated) throws Exception {
        if (writtenAtLoad == null) {
            // Deleting first makes the read below see only what the load wrote from defaults.
            Files.deleteIfExists(CONFIG);
            Loader.loadMod(Configurablewaterlogging.class.getName());
            writtenAtLoad = Files.readString(CONFIG);
        }
        Files.writeString(CONFIG, "blocks = [" + blocks + "]");
        // Rereading changes only the entries; the set stays as it was until resolve runs again.
        WaterlogConfig.SPEC.load(CONFIG);
        if (tagsUpdated) NeoForge.EVENT_BUS.post(new TagsUpdatedEvent());
    }

    static List<Block> waterloggable() {
        // Results follow this fixed order, not the config's.
        return List.of(AIR, STONE, GLASS, WATER, OAK_DOOR, RED_BED).stream().filter(WaterlogConfig::isWaterloggable).toList();
    }

    static BlockState wet(Block block) {
        return block.defaultBlockState().setValue(WATERLOGGED, true);
    }

    static boolean isWet(Level level, BlockPos pos) {
        return level.getBlockState(pos).getValue(WATERLOGGED);
    }

    static Level level(BlockPos pos, BlockState state, boolean clientSide) {
        Level level = new Level(clientSide);
        level.setBlock(pos, state, Block.UPDATE_ALL);
        return level;
    }

    static Level place(Level level, Block block, Direction facing) {
        new BlockItem(block).place(new BlockPlaceContext(level, POS, facing));
        return level;
    }

    static boolean ticksAfterChangeAbove(BlockState state, int flags) {
        Level level = level(POS, state, false);
        level.setBlock(UP, STONE.defaultBlockState(), flags);
        return level.hasScheduledTick(POS, Fluids.WATER);
    }
}
