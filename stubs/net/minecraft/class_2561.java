// Stand-in for Minecraft's Text: literal, or translated from the loaded language files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String literal) { return new class_2561(literal, false); }
    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    public static void addTranslations(Map<String, String> translations) { TRANSLATIONS.putAll(translations); }

    public String getString() { return translatable ? TRANSLATIONS.getOrDefault(text, text) : text; }

    /**
     * Gives the shown string in this stub; Minecraft's texts print a debug form instead.
     */
    @Override
    public String toString() { return getString(); }
}
