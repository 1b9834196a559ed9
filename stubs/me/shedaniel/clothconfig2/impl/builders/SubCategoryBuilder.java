// Replacement for Cloth Config's SubCategoryBuilder: entries under one collapsible label.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.minecraft.class_2561;

public class SubCategoryBuilder {
    private final class_2561 label;
    private final List<ConfigEntry<?>> entries = new ArrayList<>();

    public SubCategoryBuilder(class_2561 label) { this.label = label; }

    public SubCategoryBuilder add(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    /** The sub-category: its value is whether it is expanded. */
    public ConfigEntry<Boolean> build() { return new ConfigEntry<>(label, false, entries); }
}
