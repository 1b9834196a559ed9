// Stand-in for Minecraft's ItemStack: an item, a count and its enchantment levels.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    public final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();
    private final class_1792 item;
    /**
     * The count is fixed once a stack is made here, while Minecraft's stacks can change their
     * count.
     */
    private final int count;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return !a.isEmpty() && !b.isEmpty() && a.item == b.item;
    }
}
