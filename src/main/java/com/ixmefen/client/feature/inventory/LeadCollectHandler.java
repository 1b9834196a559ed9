/*
 * Adds an entity-use listener that, when the autoCollectLeads config flag is on and the used
 * entity is a class_1308 whose method_60952 result equals the acting player, calls method_5932 on
 * it and gives the player a new class_1799 of class_1802.field_8719. Each call to register adds
 * another listener.
 */
package com.ixmefen.client.feature.inventory;

import com.ixmefen.config.IxmeFenConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

@Environment(EnvType.CLIENT)
public class LeadCollectHandler {

    public static void register() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // When world.field_9236 is true the listener returns at once, with the same value as
            // the config check and the fall-through at the end.
            if (world.field_9236) return class_1269.field_5811;
            if (!IxmeFenConfig.get().autoCollectLeads) return class_1269.field_5811;

            if (entity instanceof class_1308 mob) {
                class_1297 leashHolder = mob.method_60952();
                // The null check guards the equals call, so a mob with no holder or another holder
                // falls through unchanged.
                if (leashHolder != null && leashHolder.equals(player)) {
                    mob.method_5932();
                    class_1799 leadStack = new class_1799(class_1802.field_8719);
                    boolean inserted = player.method_31548().method_7394(leadStack);
                    // When method_7394 reports the stack did not go in, the same stack goes to
                    // method_7328 so the item is not lost.
                    if (!inserted) player.method_7328(leadStack, false);
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });
    }
}
