/*
 * Draws the in-game time as a 12-hour clock just right of screen centre near the bottom on every
 * HUD render. It first checks the client, the config flags and, with cave awareness on,
 * method_23318 against caveLevel.
 */
package com.ixmefen.client.feature.hud;

import com.ixmefen.config.IxmeFenConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class ClockHud {

    public static void register() {
        HudRenderCallback.EVENT.register(ClockHud::onHudRender);
    }

    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (client.field_1690.field_1842) return;

        // Fetched from AutoConfig every frame, so config changes show on the next render.
        IxmeFenConfig config = AutoConfig.getConfigHolder(IxmeFenConfig.class).getConfig();

        if (!config.showClock) return;

        // Cave awareness: check Y level if enabled
        if (config.clockCaveAwareness == IxmeFenConfig.CaveAwareness.ON) {
            // Don't show if above cave level
            if (client.field_1724.method_23318() >= config.caveLevel) {
                return;
            }
        }

        // Example: 30000 gives 6000, adjusted 12000, hour 12, shown as 12:00 PM; 18500 gives
        // adjusted 24500, hour 0 after % 24, shown as 12:30 AM.
        long timeOfDay = client.field_1687.method_8532() % 24000;
        // Offset: In Minecraft, 0 is sunrise (6:00 AM), 6000 is noon (12:00 PM)
        long adjustedTime = timeOfDay + 6000; // so 0 maps to 6:00 AM
        int hours = (int)((adjustedTime / 1000) % 24);
        // Each hour spans 1000 ticks, so the remainder scales to minutes with truncation: 250
        // gives 15, 999 gives 59.
        int minutes = (int)((adjustedTime % 1000) * 60 / 1000);

        String period = (hours >= 12) ? "PM" : "AM";
        int displayHours = hours % 12;
        if (displayHours == 0) displayHours = 12;

        String timeString = String.format("%d:%02d %s", displayHours, minutes, period);

        var textRenderer = client.field_1772;
        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();

        int hotbarRight = screenWidth / 2 + 91 + 4; // 91 is half the hotbar width; 4px margin
        // With a width of 854 the text starts at x 522; y is 19 pixels above the bottom edge.
        int y = screenHeight - 19;

        context.method_25303(
                textRenderer,
                timeString,
                hotbarRight,
                y,
                0xFFFFFF
        );
    }
}
