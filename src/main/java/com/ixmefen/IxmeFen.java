/*
 * Registers the mod's config class with AutoConfig, using the Gson serializer, when the mod
 * initializes, then logs a greeting.
 */
package com.ixmefen;

import com.ixmefen.config.IxmeFenConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IxmeFen implements ModInitializer {
    
    /**
     * The logger below is named with this same id.
     */
    public static final String MOD_ID = "subtle-tweaks";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    @Override
    public void onInitialize() {
        AutoConfig.register(IxmeFenConfig.class, GsonConfigSerializer::new);
        
        LOGGER.info("Hello Fabric world!");
    }
}
