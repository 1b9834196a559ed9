/*
 * Registers a HUD callback that, on each HUD render while the game mode is Survival or Adventure
 * and showFallDamage is on, predicts the damage of the current or pending fall and draws it as a
 * centred line near the bottom of the screen. The drop height comes from the truncated fall
 * distance or, while sneaking, from a count of air blocks under the feet, whichever is larger.
 * Four downward scans then classify the first non-air block below the player. Water, lava and
 * slime each return early with a fixed message; otherwise hay and Feather Falling scale the
 * damage, which is shown in hearts with a colour and a death warning.
 */
package com.ixmefen.client.feature.hud;

import com.ixmefen.config.IxmeFenConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

@Environment(EnvType.CLIENT)
public class FallDamageHud {

    public static void register() {
        // The lambda keeps no state between calls, so every value below is recomputed from the
        // current world on each render.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();

            // Bails out before any world access, so the later reads of field_1724 and field_1687
            // can assume both are non-null.
            if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842) return;

            // Only show in Survival or Adventure mode
            boolean isSurvivalOrAdventure = client.field_1761 != null && (
                client.field_1761.method_2920() == class_1934.field_9215 ||
                client.field_1761.method_2920() == class_1934.field_9216
            );

            if (!isSurvivalOrAdventure) {
                return;
            }

            IxmeFenConfig config = IxmeFenConfig.get();
            
            if (!config.showFallDamage) return;

            class_638 world = client.field_1687;
            
            
            float fallDistance = client.field_1724.field_6017;
            // The cast truncates toward zero, so a fall distance of 4.9 counts as 4 blocks.
            int dropDistance = (int) fallDistance;
            class_1799 boots = client.field_1724.method_6118(class_1304.field_6166);
            // Resolved before branching so both the hay path and the plain damage path can read
            // the boots' level from it; when it is null the level is taken as 0.
            class_6880.class_6883<class_1887> featherFalling = world.method_30349()
                .method_30530(class_7924.field_41265)
                .method_46747(class_1893.field_9129);

            // If the player is sneaking along the edge, estimate the drop below them
            if (client.field_1724.method_5715()) {
                // Flooring rather than casting keeps negative coordinates on the right block: x =
                // -0.3 floors to -1, where a cast would give 0.
                int px = (int)Math.floor(client.field_1724.method_23317());
                int py = (int)Math.floor(client.field_1724.method_23318());
                int pz = (int)Math.floor(client.field_1724.method_23321());

                // Scan downwards to find how far the player would fall if walking off the edge
                int drop = 0;
                // Counts consecutive air blocks starting just under the feet and stops at the
                // first non-air one; for example, feet at y 64 with air from 63 down to 60 and
                // stone at 59 gives drop 4. The row at method_31607 itself is never checked.
                for (int y = py - 1; y > client.field_1687.method_31607(); y--) {
                    class_2338 pos = new class_2338(px, y, pz);
                    if (!client.field_1687.method_8320(pos).method_26215()) break;
                    drop++;
                }

                // Use the larger of the current drop distance and the ledge fall
                dropDistance = Math.max(dropDistance, drop);
            }

            // Drops of 3 blocks or less deal no damage, so show nothing
            if (dropDistance <= 3) return;

            // Start position for scanning downward from below the player
            class_2338 landingPos = new class_2338((int)Math.floor(client.field_1724.method_23317()), (int)Math.floor(client.field_1724.method_23318()) - 1, (int)Math.floor(client.field_1724.method_23321()));

            // Check for water at the first non-air block below the player
            boolean foundWater = false;
            // This scan and the three after it each walk the same column from the same start and
            // stop at the same first non-air block, so all four flags describe that one block.
            for (int y = landingPos.method_10264(); y > client.field_1687.method_31607(); y--) {
                class_2338 pos = new class_2338(landingPos.method_10263(), y, landingPos.method_10260());
                class_2680 state = client.field_1687.method_8320(pos);
                class_3611 fluid = state.method_26227().method_15772();
                // The fluid is read before the air test but only used once a non-air block is
                // reached; that block ends the scan whether or not it matches.
                if (state.method_26215()) continue;
                if (fluid == class_3612.field_15910 || fluid == class_3612.field_15909) {
                    foundWater = true;
                }
                break;
            }

            // Check for lava at the first non-air block below the player
            boolean foundLava = false;
            // Same walk as the water scan, testing the fluid for lava instead.
            for (int y = landingPos.method_10264(); y > client.field_1687.method_31607(); y--) {
                class_2338 pos = new class_2338(landingPos.method_10263(), y, landingPos.method_10260());
                class_2680 state = client.field_1687.method_8320(pos);
                class_3611 fluid = state.method_26227().method_15772();
                if (state.method_26215()) continue;
                if (fluid == class_3612.field_15908 || fluid == class_3612.field_15907) {
                    foundLava = true;
                }
                break;
            }

            // Check for a hay bale at the first non-air block below the player
            boolean foundHay = false;
            // Same walk, but tests the block itself rather than its fluid.
            for (int y = landingPos.method_10264(); y > client.field_1687.method_31607(); y--) {
                class_2338 pos = new class_2338(landingPos.method_10263(), y, landingPos.method_10260());
                class_2680 state = client.field_1687.method_8320(pos);
                class_2248 block = state.method_26204();
                if (state.method_26215()) continue;
                if (block == class_2246.field_10359) {
                    foundHay = true;
                }
                break;
            }

            // Check for slime at the first non-air block below the player
            boolean foundSlime = false;
            for (int y = landingPos.method_10264(); y > client.field_1687.method_31607(); y--) {
                class_2338 pos = new class_2338(landingPos.method_10263(), y, landingPos.method_10260());
                class_2680 state = client.field_1687.method_8320(pos);
                class_2248 block = state.method_26204();
                if (state.method_26215()) continue;
                if (block == class_2246.field_10030) {
                    foundSlime = true;
                }
                break;
            }

            // Special landing surfaces get their own message in the center bottom of the screen
            if (foundWater) {
                String text = "You will land in water - 0 damage";
                int color = 0x55DFFF;
                // x is the horizontal centre, which the centred draw call uses as the text's
                // midpoint; y sits 80 pixels above the bottom edge, the spot every message in this
                // callback uses.
                int x = client.method_22683().method_4486() / 2;
                int y = client.method_22683().method_4502() - 80;
                drawContext.method_27534(client.field_1772, class_2561.method_43470(text), x, y, color);
                return;
            }

            if (foundLava) {
                String text = "You will land in lava!";
                int color = 0xC83806;
                int x = client.method_22683().method_4486() / 2;
                int y = client.method_22683().method_4502() - 80;
                drawContext.method_27534(client.field_1772, class_2561.method_43470(text), x, y, color);
                return;
            }

            if (foundSlime) {
                String text = "You will land on slime - uncrouch to negate damage!";
                int color = 0x94CB89;
                int x = client.method_22683().method_4486() / 2;
                int y = client.method_22683().method_4502() - 80;
                drawContext.method_27534(client.field_1772, class_2561.method_43470(text), x, y, color);
                return;
            }
            String text;

            int color = 0xFFFFFF;

            //Minecraft: first 3 blocks always safe
            double damage = Math.max(dropDistance - 3, 0);

            // Example for a 10-block drop: damage 7, hay cuts it to 1.4, and Feather Falling level
            // 2 removes 24% to leave 1.064; unlike the other branch, this value is not floored
            // before display or the death check.
            if (foundHay) {
                // Hay reduces the damage to 20%, then Feather Falling applies
                int ffLevel = featherFalling != null ? class_1890.method_8225(featherFalling, boots) : 0;

                double hayReduced = (damage * 0.20);
                double reduction = 0.12 * ffLevel; // 12% per level
                double reducedDamage = hayReduced * (1.0 - reduction);
                // Math.round((x / 2) * 2) / 2 equals Math.round(x) / 2, rounding to whole damage
                // points and halving into half-heart steps; 1.064 rounds to 1 and shows as 0.5.
                double hearts = Math.round((reducedDamage / 2.0) * 2.0) / 2.0;

                String hayText = String.format("Fall Damage: %.1f ❤", hearts);
                int hayColor = 0xC9AE08;

                int x = client.method_22683().method_4486() / 2;
                int y = client.method_22683().method_4502() - 80;

                // Death warning
                double health = client.field_1724.method_6032();
                // Compares the unrounded reduced damage, not the displayed hearts, with the value
                // from method_6032.
                if (reducedDamage >= health) {
                    hayText += "  /  You will die!";
                    hayColor = 0xFF5555;
                }

                drawContext.method_27534(client.field_1772, class_2561.method_43470(hayText), x, y, hayColor);
                return;
            } else {
                // Feather Falling takes 12% per level and the result is floored: a 10-block drop
                // with level 2 gives floor(7 × 0.76) = floor(5.32) = 5.
                int ffLevel = featherFalling != null ? class_1890.method_8225(featherFalling, boots) : 0;
                double reduction = 0.12 * ffLevel;
                double reducedDamage = Math.floor(damage * (1.0 - reduction));

                // 5 damage rounds to 5 and halves to 2.5 hearts.
                double hearts = Math.round((reducedDamage / 2.0) * 2.0) / 2.0;
                text = String.format("Fall Damage: %.1f ❤", hearts);

                // Death warning
                double health = client.field_1724.method_6032();
        
                if (reducedDamage >= health) {
                    text += "  /  You will die!";
                    color = 0xFF5555;
                }

                int screenWidth = client.method_22683().method_4486();
                int screenHeight = client.method_22683().method_4502();
                int x = screenWidth / 2;
                int y = screenHeight - 80;

                // Color coding
                if (hearts >= 5) {
                    // Thresholds compare the rounded hearts and run after the death check: 5 or
                    // more is red, 2 up to 5 is yellow, and below 2 the earlier colour stays,
                    // white or the death-warning red.
                    color = 0xFF5555; // red
                } else if (hearts >= 2) {
                    color = 0xFFFF55; // yellow
                }

                drawContext.method_27534(
                    client.field_1772,
                    class_2561.method_43470(text),
                    x,
                    y,
                    color
                );
            }
        });
    }
}
