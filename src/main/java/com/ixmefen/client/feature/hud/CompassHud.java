/*
 * Registers one HUD render callback that draws a direction readout near the top centre and up to
 * three coordinate lines, and greys them out after a run of still frames. Static lastYaw, lastX
 * and lastZ carry the previous call's values, so each call compares them and resets or advances
 * the two idle counters before drawing. The readout is a scrolling strip from drawScrollingCompass
 * or a single label from getDirection or getEightPointDirection, chosen by config. A second
 * coordinate line shows x and z multiplied or divided by 8, depending on the current world key.
 */
package com.ixmefen.client.feature.hud;

import com.ixmefen.config.IxmeFenConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class CompassHud {
    /**
     * Hold the previous callback's values and serve only for comparison; they start at zero, so
     * the first call usually counts as movement.
     */
    private static float lastYaw = 0;
    private static float lastX = 0;
    private static float lastZ = 0;
    /**
     * Count consecutive callbacks with no turning, or with no x/z movement; any change resets them
     * to zero.
     */
    private static int compassIdleTicks = 0;
    private static int coordsIdleTicks = 0;

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            if (client.field_1724 == null || client.field_1687 == null) return;
            if (client.field_1690.field_1842) return;
            IxmeFenConfig config = IxmeFenConfig.get();

            // Shifted by 180 to match the mapping in the trailing comment; e.g. a method_36454 of
            // 0 becomes 180 and shows as S.
            float yaw = client.field_1724.method_36454() + 180.0F; // 0 = North, 90 = East, 180 = South, 270 = West

            float deltaX = (float)(client.field_1724.method_23317() - lastX);
            float deltaZ = (float)(client.field_1724.method_23321() - lastZ);

            // Only a change above 0.5 degrees counts as turning; smaller jitter keeps counting
            // toward idle.
            if (Math.abs(yaw - lastYaw) > 0.5f) {
                compassIdleTicks = 0;
            } else {
                compassIdleTicks++;
            }

            if (Math.abs(deltaX) > 0.01f || Math.abs(deltaZ) > 0.01f) {
                coordsIdleTicks = 0;
            } else {
                coordsIdleTicks++;
            }

            lastYaw = yaw;
            lastX = (float)client.field_1724.method_23317();
            lastZ = (float)client.field_1724.method_23321();

            // Strictly greater: with idleFadeDelay 100, the fade starts on the 101st still
            // callback in a row.
            boolean compassIdle = compassIdleTicks > config.idleFadeDelay;
            boolean coordsIdle = coordsIdleTicks > config.idleFadeDelay;

            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();

            int centerX = screenWidth / 2;
            int compassY = 10;
            int compassColor = 0xFFFFFF;
            if (compassIdle && config.compassFadeWhenIdle) {
                compassColor = 0x555555;
            }

            if (config.showCompass) {
                if (config.smoothScrollingCompass) {
                    drawScrollingCompass(drawContext, client, yaw, centerX, compassY, compassColor);
                } else {
                    String text = (config.compassMode == IxmeFenConfig.CompassMode.CLASSIC)
                            ? getDirection(yaw) : getEightPointDirection(yaw);
                    drawContext.method_27534(
                            client.field_1772,
                            class_2561.method_43470(text),
                            centerX,
                            compassY,
                            compassColor
                    );
                }
            }

            // Main coordinates
            if (config.showCoords) {
                // TOP puts the line at y 30; otherwise it sits 54 above the bottom, e.g. at 426
                // for a height of 480.
                int mainCoordY = (config.coordPosition == IxmeFenConfig.CoordPosition.TOP) ? 30 : screenHeight - 54;
                int coordColor = 0xbbbbbb;
                if (coordsIdle && config.coordsFadeWhenIdle) {
                    coordColor = 0x555555;
                }
                // Casting truncates toward zero, so an x of -0.5 shows as 0, not -1.
                int px = (int)client.field_1724.method_23317();
                int py = (int)client.field_1724.method_23318();
                int pz = (int)client.field_1724.method_23321();
                String coords = " " + px + " " + py + " " + pz;
                drawContext.method_27534(
                        client.field_1772,
                        class_2561.method_43470(coords),
                        centerX,
                        mainCoordY,
                        coordColor
                );
            }

            // Nether coordinates
            if (config.showNetherCoords && client.field_1724.method_37908().method_27983().equals(class_1937.field_25180)) {
                int mainCoordY = (config.coordPosition == IxmeFenConfig.CoordPosition.TOP) ? 30 : screenHeight - 54;
                // The second line sits 10 below the main one at the top and 10 above it at the
                // bottom, so the two never overlap.
                int netherCoordY = (config.coordPosition == IxmeFenConfig.CoordPosition.TOP) ? mainCoordY + 10 : mainCoordY - 10;
                int coordColor = 0x36CFC9;
                if (coordsIdle && config.coordsFadeWhenIdle) {
                    coordColor = 0x555555;
                }
                // Shown only when the world key equals class_1937.field_25180; an x of 12.7 shows
                // as (int) 101.6 = 101.
                int px = (int)(client.field_1724.method_23317() * 8);
                int pz = (int)(client.field_1724.method_23321() * 8);
                String coords = " " + px + " " + pz;
                drawContext.method_27534(
                        client.field_1772,
                        class_2561.method_43470(coords),
                        centerX,
                        netherCoordY,
                        coordColor
                );
            }

            // Overworld coordinates
            if (config.showOverworldCoords && client.field_1724.method_37908().method_27983().equals(class_1937.field_25179)) {
                int mainCoordY = (config.coordPosition == IxmeFenConfig.CoordPosition.TOP) ? 30 : screenHeight - 54;
                int netherCoordY = (config.coordPosition == IxmeFenConfig.CoordPosition.TOP) ? mainCoordY + 10 : mainCoordY - 10;
                int coordColor = 0x8A1807;
                if (coordsIdle && config.coordsFadeWhenIdle) {
                    coordColor = 0x555555;
                }
                // For class_1937.field_25179 the values are divided by 8 instead; an x of -100
                // gives -12.5, truncated to -12.
                int px = (int)(client.field_1724.method_23317() / 8);
                int pz = (int)(client.field_1724.method_23321() / 8);
                String coords = " " + px + " " + pz;
                drawContext.method_27534(
                        client.field_1772,
                        class_2561.method_43470(coords),
                        centerX,
                        netherCoordY,
                        coordColor
                );
            }
        });
    }

    /**
     * Normalises to 0–360 and rounds to the nearest 45° sector: 350 rounds to 8, which % 8 wraps
     * to N, and -30 becomes 330, index 7, NW.
     */
    private static String getEightPointDirection(float yaw) {
        yaw = yaw % 360;
        if (yaw < 0) yaw += 360;
        String[] directions = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        int index = Math.round(yaw / 45f) % 8;
        return directions[index];
    }

    /**
     * Four 90° bands centred on 90, 180 and 270; anything from 315 up or below 45 falls through to
     * North. E.g. 200 gives South, or S when compassFullWords is off.
     */
    private static String getDirection(float yaw) {
        yaw = yaw % 360;
        if (yaw < 0) yaw += 360;
        IxmeFenConfig config = IxmeFenConfig.get();
        if (config.compassFullWords) {
            if (yaw >= 45 && yaw < 135) return "East";
            if (yaw >= 135 && yaw < 225) return "South";
            if (yaw >= 225 && yaw < 315) return "West";
            return "North";
        } else {
            if (yaw >= 45 && yaw < 135) return "E";
            if (yaw >= 135 && yaw < 225) return "S";
            if (yaw >= 225 && yaw < 315) return "W";
            return "N";
        }
    }

    private static void drawScrollingCompass(class_332 drawContext, class_310 client, float yaw, int centerX, int y, int color) {
        // Single list of directions, cycling (wraps every 360)
        String[] directions = {"N", "NE", "E", "SE", "S", "SW", "W", "NW", "N", "NE", "E", "SE", "S", "SW", "W", "NW"};

        // Normalize yaw to 0–360
        yaw %= 360;
        if (yaw < 0) yaw += 360;

        // Each direction is 1/8 of a circle (0 to 7)
        float offset = yaw / 45.0f;

        int spacing = 30;
        int maxWidth = 60; // Clip after this

        // Places nine candidate labels 30 pixels apart, centred on the label for floor(offset).
        for (int i = -4; i <= 4; i++) {
            // +8 so it never goes negative
            int index = ((int)Math.floor(offset) + i + 8) % 8;
            String dir = directions[index];

            // Fractional offset gives smooth motion between ticks
            float smoothOffset = (offset - (float)Math.floor(offset)) * spacing;
            int drawX = (int)(centerX + i * spacing - smoothOffset);

            // Keeps only labels within 60 pixels of the centre; in that example i = -2 lands at
            // 133, below 140, and is skipped, while i = 2 lands at 253 and is drawn.
            if (drawX >= centerX - maxWidth && drawX <= centerX + maxWidth) {
                drawContext.method_27534(
                        client.field_1772,
                        class_2561.method_43470(dir),
                        drawX,
                        y,
                        color
                );
            }
        }

        // Add tick directly under the center
        drawContext.method_27534(
                client.field_1772,
                class_2561.method_43470("▲"),
                centerX,
                y + 10,
                0xFF5555
        );
    }

}
