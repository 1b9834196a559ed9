/*
 * Builds the client-side settings screen for the mod's config. Each call to create reads the
 * shared config instance and lays out five category tabs, with five sub-categories under the HUD
 * tab. Every entry is bound to one config field: it starts from that field's current value, offers
 * a reset default, and on save writes the edited value back into the same instance through its
 * save consumer. The saving runnable then persists that instance through the AutoConfig holder, so
 * edits reach storage only when the user saves the screen. Closing the screen returns to the given
 * parent.
 */
package com.ixmefen.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Client-only, because the class only builds a screen object.
 */
@Environment(EnvType.CLIENT)
public class ConfigScreen {

    /**
     * Each call fetches the config again, so a freshly opened screen shows the current values
     * rather than those from an earlier opening.
     */
    public static class_437 create(class_437 parent) {
        // The save consumers below write into this object, and it is the holder's live instance,
        // so the save() call in the saving runnable persists exactly those writes.
        IxmeFenConfig config = IxmeFenConfig.get();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Subtle Tweaks"));

        // Runs when the user saves, after the entries' save consumers have updated the holder's
        // config. It writes that updated config to storage, and without it edits would last only
        // until the game restarts.
        builder.setSavingRunnable(() -> AutoConfig.getConfigHolder(IxmeFenConfig.class).save());

        // Tabs appear in the order they are first created here. Later addEntry calls join an
        // existing tab without reordering the tabs, such as the growth-stage toggle added to
        // farming after the HUD delay field.
        ConfigCategory preview = builder.getOrCreateCategory(class_2561.method_43471("configscreen.ixmefen.category.preview"));
        ConfigCategory farming = builder.getOrCreateCategory(class_2561.method_43471("configscreen.ixmefen.category.farming"));
        ConfigCategory inventory = builder.getOrCreateCategory(class_2561.method_43471("configscreen.ixmefen.category.inventory"));
        ConfigCategory movement = builder.getOrCreateCategory(class_2561.method_43471("configscreen.ixmefen.category.movement"));
        ConfigCategory hud = builder.getOrCreateCategory(class_2561.method_43471("configscreen.ixmefen.category.hud"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Sub-categories only collect entries through add calls here. Each becomes a single
        // expandable entry of the hud tab when it is built at the end of the method.
        SubCategoryBuilder compassSub = entryBuilder.startSubCategory(class_2561.method_43471("configscreen.ixmefen.subcategory.hud.compass"));
        SubCategoryBuilder coordsSub = entryBuilder.startSubCategory(class_2561.method_43471("configscreen.ixmefen.subcategory.hud.coordinates"));
        SubCategoryBuilder clockSub = entryBuilder.startSubCategory(class_2561.method_43471("configscreen.ixmefen.subcategory.hud.clock"));
        SubCategoryBuilder velocitySub = entryBuilder.startSubCategory(class_2561.method_43471("configscreen.ixmefen.subcategory.hud.velocity"));
        SubCategoryBuilder otherSub = entryBuilder.startSubCategory(class_2561.method_43471("configscreen.ixmefen.subcategory.hud.other"));


        // Each toggle starts from its config field's value. The value given to setDefaultValue is
        // what the entry's reset restores, and it matches the field initializer in IxmeFenConfig,
        // so the two must be changed together.
        preview.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.stairspreview"), config.renderStairsPreview)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.stairspreviewtooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.renderStairsPreview = v)
                .build());

        preview.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.slabspreview"), config.renderSlabsPreview)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.slabspreviewtooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.renderSlabsPreview = v)
                .build());

        preview.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.fencespreview"), config.renderFencesPreview)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.fencespreviewtooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.renderFencesPreview = v)
                .build());

        preview.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.wallspreview"), config.renderWallsPreview)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.wallspreviewtooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.renderWallsPreview = v)
                .build());

        // Opacity is edited as a double kept within 0.1 to 1.0. A typed 0.05 or 1.5 falls outside
        // that range, so the screen shows an error instead of saving it, while 0.1 and 1.0
        // themselves are accepted.
        preview.addEntry(entryBuilder
                .startDoubleField(class_2561.method_43471("configscreen.ixmefen.previewopacity"), config.previewOpacity)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.previewopacitytooltip"))
                .setDefaultValue(0.5)
                .setMin(0.1)
                .setMax(1.0)
                .setSaveConsumer(v -> config.previewOpacity = v)
                .build());

        // Entries in a tab appear in the order they are added, so this harvest toggle comes first
        // in farming and the 3x3 toggle second.
        farming.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.rightclickharvest"), config.rightClickHarvest)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.rightclickharvesttooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.rightClickHarvest = v)
                .build());

        farming.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.rightclickharvest3x3"), config.rightClickHarvest3x3)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.rightclickharvest3x3tooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.rightClickHarvest3x3 = v)
                .build());

        inventory.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.itemcountpreview"), config.stackCountPreview)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.itemcountpreviewtooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.stackCountPreview = v)
                .build());

        movement.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.autorun"), config.enableAutoRun)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.autoruntooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.enableAutoRun = v)
                .build());

        movement.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.autorunmessage"), config.enableAutoRunMessage)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.autorunmessagetooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.enableAutoRunMessage = v)
                .build());

        compassSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.compasshud"), config.showCompass)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.compasshudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showCompass = v)
                .build());

        compassSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.compassfullwords"), config.compassFullWords)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.compassfullwordstooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.compassFullWords = v)
                .build());

        // The selector offers the constants of CompassMode, CLASSIC and FULL. Its reset value FULL
        // matches the field initializer.
        compassSub.add(entryBuilder
                .startEnumSelector(class_2561.method_43471("configscreen.ixmefen.compassdisplaymode"), IxmeFenConfig.CompassMode.class, config.compassMode)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.compassdisplaymodetooltip"))
                .setDefaultValue(IxmeFenConfig.CompassMode.FULL)
                .setSaveConsumer(v -> config.compassMode = v)
                .build());

        compassSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.smoothscrollcompass"), config.smoothScrollingCompass)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.smoothscrollcompasstooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.smoothScrollingCompass = v)
                .build());

        compassSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.compassfadewhenidle"), config.compassFadeWhenIdle)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.compassfadewhenidletooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.compassFadeWhenIdle = v)
                .build());


        coordsSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.coordinatehud"), config.showCoords)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.coordinatehudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showCoords = v)
                .build());

        // The position selector offers only TOP and BOTTOM, with TOP as reset value, matching the
        // field default.
        coordsSub.add(entryBuilder
                .startEnumSelector(class_2561.method_43471("configscreen.ixmefen.coordinatehudposition"), IxmeFenConfig.CoordPosition.class, config.coordPosition)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.coordinatehudpositiontooltip"))
                .setDefaultValue(IxmeFenConfig.CoordPosition.TOP)
                .setSaveConsumer(v -> config.coordPosition = v)
                .build());

        coordsSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.coordinatehudfade"), config.coordsFadeWhenIdle)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.coordinatehudfadetooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.coordsFadeWhenIdle = v)
                .build());

        coordsSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.nethercoordinatehud"), config.showNetherCoords)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.nethercoordinatehudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showNetherCoords = v)
                .build());

        coordsSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.overworldcoordinatehud"), config.showOverworldCoords)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.overworldcoordinatehudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showOverworldCoords = v)
                .build());

        // Added straight to the hud tab, so it sits above all five sub-categories, which are
        // appended only at the end. The value is kept within 20 to 1000 with 600 as reset: 10
        // would be refused, 600 saved as is.
        hud.addEntry(entryBuilder
                .startIntField(class_2561.method_43471("configscreen.ixmefen.idlefadedelay"), config.idleFadeDelay)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.idlefadedelaytooltip"))
                .setDefaultValue(600)
                .setMin(20)
                .setMax(1000)
                .setSaveConsumer(v -> config.idleFadeDelay = v)
                .build());

        // Added to farming after its two harvest toggles, so it is the third entry in that tab
        // despite being defined among HUD entries.
        farming.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.growthstagehud"), config.showGrowthStageHud)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.growthstagehudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showGrowthStageHud = v)
                .build());

        velocitySub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.velocityhud"), config.showVelocity)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.velocityhudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showVelocity = v)
                .build());

        // Offers all five VelocityHudPosition constants, with ABOVE_HOTBAR as reset value, the
        // same as the field initializer.
        velocitySub.add(entryBuilder
                .startEnumSelector(class_2561.method_43471("configscreen.ixmefen.velocityhudposition"), IxmeFenConfig.VelocityHudPosition.class, config.velocityHudPosition)
                .setDefaultValue(IxmeFenConfig.VelocityHudPosition.ABOVE_HOTBAR)
                .setSaveConsumer(v -> config.velocityHudPosition = v)
                .build());

        velocitySub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.fullvelocityhud"), config.showFullSpeed)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.fullvelocityhudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showFullSpeed = v)
                .build());

        otherSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.falldamagehud"), config.showFallDamage)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.falldamagehudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showFallDamage = v)
                .build());

        // Joins the inventory tab after the item-count toggle, so it shows second there.
        inventory.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.autocollectleads"), config.autoCollectLeads)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.autocollectleadstooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.autoCollectLeads = v)
                .build());

        clockSub.add(entryBuilder
                .startBooleanToggle(class_2561.method_43471("configscreen.ixmefen.clockhud"), config.showClock)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.clockhudtooltip"))
                .setDefaultValue(false)
                .setSaveConsumer(v -> config.showClock = v)
                .build());

        // Cave awareness is chosen from the CaveAwareness enum, OFF or ON, rather than a boolean
        // toggle, with OFF as reset.
        clockSub.add(entryBuilder
                .startEnumSelector(class_2561.method_43471("configscreen.ixmefen.caveawareness"), IxmeFenConfig.CaveAwareness.class, config.clockCaveAwareness)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.caveawarenesstooltip"))
                .setDefaultValue(IxmeFenConfig.CaveAwareness.OFF)
                .setSaveConsumer(v -> config.clockCaveAwareness = v)
                .build());

        // The cave level is kept within -64 to 60 with 55 as reset. For example, 70 exceeds the
        // maximum and is refused, while -64 is the lowest value saved.
        clockSub.add(entryBuilder
                .startIntField(class_2561.method_43471("configscreen.ixmefen.caveawarenesslevel"), config.caveLevel)
                .setTooltip(class_2561.method_43471("configscreen.ixmefen.caveawarenessleveltooltip"))
                .setDefaultValue(55)
                .setMin(-64)
                .setMax(60)
                .setSaveConsumer(v -> config.caveLevel = v)
                .build());

        // Built only after every add call on each sub-category. They are appended in this order,
        // so compass, coordinates, clock, velocity and other follow the idle delay field in the
        // HUD tab.
        hud.addEntry(compassSub.build());
        hud.addEntry(coordsSub.build());
        hud.addEntry(clockSub.build());
        hud.addEntry(velocitySub.build());
        hud.addEntry(otherSub.build());

        // Produces the finished screen with the title, parent and saving runnable set above.
        return builder.build();
    }
}
