// Stand-in for Minecraft's PlayerInventory: 36 main slots and the off hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
    public final List<class_1799> field_7544 = new ArrayList<>(List.of(class_1799.EMPTY));

    /** Puts the stack in the first empty main slot; false when there is none. */
    public boolean method_7394(class_1799 stack) {
        int slot = field_7547.indexOf(class_1799.EMPTY);
        if (slot < 0) return false;
        field_7547.set(slot, stack);
        return true;
    }
}
