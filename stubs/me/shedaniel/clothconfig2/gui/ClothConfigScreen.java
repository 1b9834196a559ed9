// Replacement for Cloth Config's screen: categories of entries, saved together.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    private final class_437 parent;
    private final class_2561 title;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_437 parent, class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        this.parent = parent;
        this.title = title;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public class_2561 getTitle() { return title; }
    public List<ConfigCategory> getCategories() { return categories; }

    /** Hands each entry's value to its save consumer, then runs the saving runnable; nothing while an entry has an error. */
    public boolean save() {
        if (categories.stream().flatMap(category -> category.getEntries().stream()).anyMatch(ConfigEntry::hasErrors)) return false;
        categories.forEach(category -> category.getEntries().forEach(ConfigEntry::save));
        savingRunnable.run();
        return true;
    }

    /** Draws the title, then each category and its entries. */
    public void render(class_332 context) {
        context.method_27534(class_310.method_1551().field_1772, title, context.method_51421() / 2, 8, 0xFFFFFF);
        int y = 24;
        for (ConfigCategory category : categories) {
            context.method_25303(class_310.method_1551().field_1772, category.getName().getString(), 10, y, 0xFFFF55);
            y += 12;
            for (ConfigEntry<?> entry : category.getEntries()) y = entry.render(context, 20, y);
        }
    }
}
