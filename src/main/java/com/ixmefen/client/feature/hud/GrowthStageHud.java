/*
 * Draws a progress bar and label under the crosshair when the crosshair targets a crop block and
 * showGrowthStageHud is on. Each render re-reads the targeted block state, takes its age, maximum
 * age and maturity from the crop, and fills a 64×6 bar in proportion: green with "Ready!" once
 * mature, orange with an "age / max" label before that.
 */
package com.ixmefen.client.feature.hud;

import com.ixmefen.config.IxmeFenConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class GrowthStageHud {

    public static void register() {
        HudRenderCallback.EVENT.register(GrowthStageHud::onHudRender);
    }

    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842) return;

        // Fetched from the AutoConfig holder on every call rather than cached, so the flag is
        // checked against the holder's current config.
        IxmeFenConfig config = AutoConfig.getConfigHolder(IxmeFenConfig.class).getConfig();
        if (!config.showGrowthStageHud) return;

        // Must be looking directly at a block
        if (client.field_1765 == null || client.field_1765.method_17783() != class_239.class_240.field_1332) return;

        // The cast is only reached after the hit type was confirmed as
        // class_239.class_240.field_1332 above.
        class_2338 pos = ((class_3965) client.field_1765).method_17777();
        class_2680 state = client.field_1687.method_8320(pos);
        class_2248 block = state.method_26204();

        // Only crops
        if (!(block instanceof class_2302 crop)) return;

        int age = crop.method_9829(state);
        int maxAge = crop.method_9827();
        boolean mature = crop.method_9825(state);

        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();

        // Bar dimensions
        int barWidth = 64;
        int barHeight = 6;
        // Centres the bar horizontally and places it 16 pixels below the screen's vertical
        // midpoint.
        int x = screenWidth / 2 - barWidth / 2;
        int y = screenHeight / 2 + 16;

        // Background
        context.method_25294(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0x88000000);

        // Fill colour: green when mature, orange while growing
        int fillColour = mature ? 0xFF44FF44 : 0xFFFFCC00;
        // Float division, then truncation: age 3 of max 7 gives 64 × 0.43 ≈ 27.4, drawn as 27
        // pixels.
        int fillWidth = (int) (barWidth * ((float) age / maxAge));
        context.method_25294(x, y, x + fillWidth, y + barHeight, fillColour);

        // Label
        String label = mature ? "Ready!" : age + " / " + maxAge;
        // Subtracting half the label's pixel width from the centre lines it up with the bar; it is
        // drawn 3 pixels below the bar's bottom edge.
        int textX = screenWidth / 2 - client.field_1772.method_1727(label) / 2;
        context.method_25303(client.field_1772, label, textX, y + barHeight + 3, mature ? 0x44FF44 : 0xFFFFFF);
    }
}
