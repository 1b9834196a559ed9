/*
 * Harvests ripe class_2302 crops on a block-use event, either the clicked block alone or a 3x3
 * area, and sets each to crop.method_9828(0). register adds a UseBlockCallback listener that
 * filters by block type and ripeness. It changes blocks only when world.field_9236 is false and
 * the HarvestConfigPacket settings allow it, then picks harvestSingle or harvest3x3.
 */
package com.ixmefen.client.feature.harvest;

import com.ixmefen.network.HarvestConfigPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

@Environment(EnvType.CLIENT)
public class RightClickHarvest {
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);
            class_2248 block = state.method_26204();

            // Skip non-crops gracefully
            if (!(block instanceof class_2302 crop)) {
                return class_1269.field_5811;
            }

            // Vanilla check: is it ripe?
            if (!crop.method_9825(state)) {
                return class_1269.field_5811;
            }

            // Blocks change only when field_9236 is false; when it is true the listener still
            // returns field_5812 without touching the world.
            if (!world.field_9236) {
                class_3222 serverPlayer = (class_3222) player;

                if (!HarvestConfigPacket.isHarvestEnabled(serverPlayer)) {
                    return class_1269.field_5811;
                }

                // The area harvest needs both method_5715 and is3x3Enabled; otherwise only the
                // clicked crop is taken.
                if (player.method_5715() && HarvestConfigPacket.is3x3Enabled(serverPlayer)) {
                    harvest3x3(world, pos);
                } else {
                    harvestSingle(world, pos, crop, state);
                }
            }

            // field_5811 is returned for each case left alone, field_5812 only once a ripe crop
            // was reached.
            return class_1269.field_5812;
        });
    }

    private static void harvestSingle(class_1937 world, class_2338 pos, class_2302 crop, class_2680 state) {
        // method_9497 receives the pre-harvest state while it is still at pos, before the
        // replacement.
        class_2302.method_9497(state, world, pos);
        world.method_8501(pos, crop.method_9828(0));
    }

    private static void harvest3x3(class_1937 world, class_2338 center) {
        // Covers nine positions at center's Y, dx and dz each -1..1, center included; each is
        // checked on its own, so unripe or non-crop neighbours stay as they are.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 pos = center.method_10069(dx, 0, dz);
                class_2680 state = world.method_8320(pos);

                if (state.method_26204() instanceof class_2302 crop && crop.method_9825(state)) {
                    class_2302.method_9497(state, world, pos);
                    world.method_8501(pos, crop.method_9828(0));
                }
            }
        }
    }
}
