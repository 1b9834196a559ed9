/*
 * Holds every setting of the mod as public fields of one AutoConfig data object, with field
 * initializers as the defaults. ConfigScreen writes these fields through its save consumers and
 * saves them through the same holder that get() reads from.
 */
package com.ixmefen.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * The name is the key under which AutoConfig stores this config.
 */
@Config(name = "subtle-tweaks")
public class IxmeFenConfig implements ConfigData {

    // --- Enums ---
    public enum CompassPosition { TOP, BOTTOM }
    /**
     * Constant order is the order the screen's enum selectors offer them in.
     */
    public enum CompassMode { CLASSIC, FULL }
    public enum CoordPosition { TOP, BOTTOM }
    public enum VelocityHudPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, ABOVE_HOTBAR }
    public enum CaveAwareness { OFF, ON }

    // --- Toggles and modes ---
    public boolean renderStairsPreview = true;
    public boolean renderSlabsPreview = true;
    public boolean renderFencesPreview = true;
    public boolean renderWallsPreview = true;

    public boolean rightClickHarvest = true;
    public boolean stackCountPreview = true;
    public boolean showCompass = false;
    public boolean compassFullWords = false;
    public CompassMode compassMode = CompassMode.FULL;
    public boolean compassFadeWhenIdle = false;
    public boolean smoothScrollingCompass = false;
    public boolean showCoords = false;
    public CoordPosition coordPosition = CoordPosition.TOP;
    public boolean coordsFadeWhenIdle = false;
    public boolean showVelocity = false;
    public VelocityHudPosition velocityHudPosition = VelocityHudPosition.ABOVE_HOTBAR;

    public boolean showFallDamage = false;
    public boolean autoCollectLeads = false;
    public CaveAwareness clockCaveAwareness = CaveAwareness.OFF;
    public boolean showClock = false;
    public boolean enableAutoRun = false;
    public boolean rightClickHarvest3x3 = false;
    public boolean showGrowthStageHud = false;
    public boolean showNetherCoords = false;
    public boolean showOverworldCoords = false;
    public boolean enableAutoRunMessage = true;
    public boolean showFullSpeed = false;

    // --- Tunables ---
    public int idleFadeDelay = 600;
    public int caveLevel = 55;
    public double previewOpacity = 0.5;

    // --- Accessor ---
    public static IxmeFenConfig get() {
        // Requires IxmeFenConfig to be registered with AutoConfig before the first call. It
        // returns the holder's current instance, so callers see edits saved through the screen.
        return AutoConfig.getConfigHolder(IxmeFenConfig.class).getConfig();
    }

}
