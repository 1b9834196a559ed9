/*
 * Adds a "Total: N" tooltip line when the stackCountPreview flag is on. N sums the counts of
 * stacks in the local player's field_7547 and field_7544 lists that class_1799.method_7984 matches
 * against the hovered stack. The line appears only when that sum is larger than the hovered
 * stack's own count.
 */
package com.ixmefen.client.feature.inventory;

import com.ixmefen.config.IxmeFenConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class StackCountPreview {

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            if (!IxmeFenConfig.get().stackCountPreview) return;
            int total = getTotalStackCount(stack);
            // For matching stacks of 64 and 10 with the 10 hovered, total is 74 > 10 and the line
            // is added. A lone stack of 10 gives 10, not greater, so nothing is added.
            if (total > stack.method_7947()) {
                lines.add(class_2561.method_43470("Total: " + total));
            }
        });
    }

    private static int getTotalStackCount(class_1799 hoveredStack) {
        class_310 client = class_310.method_1551();
        // With no local player the total is 0, which cannot exceed a count of 0 or more, so the
        // tooltip stays unchanged.
        if (client.field_1724 == null) return 0;
        int total = 0;
        for (class_1799 stack : client.field_1724.method_31548().field_7547) {
            if (class_1799.method_7984(stack, hoveredStack)) {
                total += stack.method_7947();
            }
        }
        // The second list adds to the same running total, using the same match test.
        for (class_1799 stack : client.field_1724.method_31548().field_7544) {
            if (class_1799.method_7984(stack, hoveredStack)) {
                total += stack.method_7947();
            }
        }
        return total;
    }
}
