// Replacement for Cloth Config's ConfigEntryBuilder: starts each kind of entry.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;
import net.minecraft.class_2561;

/**
 * Each start method returns a bare entry of label and value; the enum class goes unused.
 */
public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) { return new ConfigEntry<>(label, value); }
    public ConfigEntry<Integer> startIntField(class_2561 label, int value) { return new ConfigEntry<>(label, value); }
    public ConfigEntry<Double> startDoubleField(class_2561 label, double value) { return new ConfigEntry<>(label, value); }

    public <E extends Enum<E>> ConfigEntry<E> startEnumSelector(class_2561 label, Class<E> type, E value) {
        return new ConfigEntry<>(label, value);
    }

    public SubCategoryBuilder startSubCategory(class_2561 label) { return new SubCategoryBuilder(label); }
}
