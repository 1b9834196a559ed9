// Stand-in for Minecraft's Enchantments: Feather Falling.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9129 = new class_5321<>("feather_falling");
}
