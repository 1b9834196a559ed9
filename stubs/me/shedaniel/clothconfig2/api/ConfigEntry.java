// Replacement for Cloth Config's field builders and entries: a value the user can change, with its range and save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class ConfigEntry<T extends Comparable<T>> {
    private final class_2561 label;
    private final List<ConfigEntry<?>> children;
    private T value;
    private T defaultValue;
    private T min;
    private T max;
    private class_2561 tooltip;
    private Consumer<T> saveConsumer = value -> { };

    public ConfigEntry(class_2561 label, T value) { this(label, value, List.of()); }

    public ConfigEntry(class_2561 label, T value, List<ConfigEntry<?>> children) {
        this.label = label;
        this.value = value;
        this.children = children;
    }

    public ConfigEntry<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public ConfigEntry<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() { return this; }

    public class_2561 getLabel() { return label; }
    public List<ConfigEntry<?>> getChildren() { return children; }
    public T getValue() { return value; }

    /** What the user entered or picked. */
    public void setValue(T value) { this.value = value; }

    /** The error shown on this entry: a number outside its range. */
    public Optional<String> getError() {
        if (min != null && value.compareTo(min) < 0) return Optional.of("Value too small, min " + min);
        if (max != null && value.compareTo(max) > 0) return Optional.of("Value too large, max " + max);
        return Optional.empty();
    }

    public boolean hasErrors() {
        return getError().isPresent() || children.stream().anyMatch(ConfigEntry::hasErrors);
    }

    /** Hands the value to the save consumer, and so for every entry under it. */
    public void save() {
        saveConsumer.accept(value);
        children.forEach(ConfigEntry::save);
    }

    /** Draws the label and value (the error in red where there is one), then the entries under it; gives the next line's y. */
    public int render(class_332 context, int x, int y) {
        String text = children.isEmpty() ? label.getString() + ": " + value : label.getString();
        Optional<String> error = getError();
        context.method_25303(class_310.method_1551().field_1772, text + error.map(e -> "  " + e).orElse(""), x, y,
                error.isPresent() ? 0xFF5555 : 0xFFFFFF);
        y += 12;
        for (ConfigEntry<?> child : children) y = child.render(context, x + 10, y);
        return y;
    }
}
