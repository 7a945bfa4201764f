package net.pellatec.configurablewaterlogging;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.pellatec.configurablewaterlogging.config.WaterlogConfig;
import net.pellatec.configurablewaterlogging.handler.ConfigReloadHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point, constructed by the loader: registers the config of waterloggable
 * blocks and the handler that resolves it.
 */
@Mod(Configurablewaterlogging.MODID)
public class Configurablewaterlogging {

    public static final String MODID = "configurablewaterlogging";

    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public Configurablewaterlogging(ModContainer modContainer) {
        // COMMON, so that the same blocks hold water on both sides.
        modContainer.registerConfig(ModConfig.Type.COMMON, WaterlogConfig.SPEC);
        // The handler's methods are static, so the class itself is registered.
        NeoForge.EVENT_BUS.register(ConfigReloadHandler.class);
    }
}
