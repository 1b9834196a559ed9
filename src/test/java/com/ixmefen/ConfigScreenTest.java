/*
 * Builds the config screen through Start.configScreen() and checks its title, its category order
 * and the HUD entry labels, then that save() copies edited values into the shared config and the
 * settings file. A value out of its range makes save() fail as a whole and puts an error line on
 * the rendered screen. entry() finds a value by its shown label, so tests need not know where it
 * sits.
 */
package com.ixmefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_332;
import standin.Start;

class ConfigScreenTest extends GameTest {
    static final Path FILE = Path.of("config/subtle-tweaks.json");

    /**
     * Depth first: each entry is checked before its children, so the first match in that order
     * wins, and null means no label matched anywhere. The cast is unchecked, so the type argument
     * at the call must fit the entry's value type.
     */
    @SuppressWarnings("unchecked")
    static <T extends Comparable<T>> ConfigEntry<T> entry(List<ConfigEntry<?>> entries, String label) {
        for (ConfigEntry<?> entry : entries) {
            if (entry.getLabel().getString().equals(label)) return (ConfigEntry<T>) entry;
            ConfigEntry<T> child = entry(entry.getChildren(), label);
            if (child != null) return child;
        }
        return null;
    }

    static <T extends Comparable<T>> ConfigEntry<T> entry(ClothConfigScreen screen, String label) {
        return entry(screen.getCategories().stream().flatMap(c -> c.getEntries().stream()).toList(), label);
    }

    @Test
    void screenShowsTranslatedCategoriesAndSavesToTheFileAndTheMod() throws Exception {
        assertTrue(Files.readString(FILE).contains("\"showClock\": false"), "written with the defaults at load");
        ClothConfigScreen screen = (ClothConfigScreen) Start.configScreen();

        assertEquals("Subtle Tweaks", screen.getTitle().getString());
        assertEquals(List.of("Placement Preview", "Farming", "Inventory", "Movement", "HUD"),
                screen.getCategories().stream().map(c -> c.getName().getString()).toList());
        ConfigCategory hud = screen.getCategories().get(4);
        assertEquals(List.of("Idle Fade Delay", "Compass", "Coordinates", "Clock", "Velocity", "Other"),
                hud.getEntries().stream().map(e -> e.getLabel().getString()).toList());

        // Clock HUD is not among the top-level HUD labels asserted above, so it is found through
        // the search of children.
        ConfigScreenTest.<Boolean>entry(screen, "Clock HUD").setValue(true);
        ConfigScreenTest.<Integer>entry(screen, "Cave Level").setValue(-20);
        assertTrue(screen.save());

        assertTrue(config.showClock);
        assertEquals(-20, config.caveLevel);
        String file = Files.readString(FILE);
        assertTrue(file.contains("\"showClock\": true") && file.contains("\"caveLevel\": -20"), file);
    }

    @Test
    void aNumberOutsideItsRangeIsShownAndStopsSaving() throws Exception {
        String before = Files.readString(FILE);
        ClothConfigScreen screen = (ClothConfigScreen) Start.configScreen();
        ConfigScreenTest.<Double>entry(screen, "Preview Opacity").setValue(1.5);
        ConfigScreenTest.<Boolean>entry(screen, "Clock HUD").setValue(true);

        // The valid Clock HUD change is not applied either, and the file text stays as it was read
        // at the start of this test.
        assertFalse(screen.save());
        assertFalse(config.showClock);
        assertEquals(before, Files.readString(FILE));

        class_332 context = new class_332(427, 240);
        screen.render(context);
        assertTrue(context.draws.stream().anyMatch(d -> d.text().startsWith("Preview Opacity: 1.5  Value too large") && d.colour() == 0xFF5555));
    }
}
