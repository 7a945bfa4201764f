/*
 * Listens for tag-reload and server-start events and in both cases calls WaterlogConfig.resolve,
 * so later isWaterloggable checks see a block set built from the current tags.
 */
package net.pellatec.configurablewaterlogging.handler;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.pellatec.configurablewaterlogging.Configurablewaterlogging;
import net.pellatec.configurablewaterlogging.config.WaterlogConfig;

/**
 * Rebuilds the resolved waterloggable block set whenever tags are updated
 * or on server startup.
 */
public class ConfigReloadHandler {

    @SubscribeEvent
    public static void onTagsUpdated(TagsUpdatedEvent event) {
        Configurablewaterlogging.LOGGER.debug("Tags updated, resolving waterloggable block set");
        WaterlogConfig.resolve();
    }

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        // Same rebuild as on a tag update, but without the debug message.
        WaterlogConfig.resolve();
    }
}
