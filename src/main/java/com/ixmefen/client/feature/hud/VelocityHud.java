/*
 * Shows the speed of the player, or of the vehicle it rides, as an "N.NN m/s" label at the
 * position chosen in velocityHudPosition. Speed combines the x and z velocity. The vertical
 * component is added only when showFullSpeed is set and either method_24828 returns false or the
 * block below the feet is a slime block. The result is scaled by 20 and hidden below 0.05.
 */
package com.ixmefen.client.feature.hud;

import com.ixmefen.config.IxmeFenConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class VelocityHud {

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();

            if (client.field_1724 == null) return;

            IxmeFenConfig config = IxmeFenConfig.get();
            
            if (!config.showVelocity) return;

            if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842) return;

            
            // Get the entity for velocity (player or vehicle)
            var mover = client.field_1724.method_5854() != null ? client.field_1724.method_5854() : client.field_1724;
            // Velocity comes from the ridden entity when method_5854 is non-null, so riding
            // reports the vehicle's motion rather than the player's own.
            double vx = mover.method_18798().field_1352;
            double vz = mover.method_18798().field_1350;
            
            // Check if player is standing on a slime block
            boolean onSlime = false;
            class_2338 feetPos = client.field_1724.method_24515().method_10074();
            if (client.field_1687.method_8320(feetPos).method_26204() == class_2246.field_10030) {
                onSlime = true;
            }
            
            double vy = 0;
            // vy stays 0 unless both conditions hold, so by default only horizontal speed is
            // shown.
            if (config.showFullSpeed && (!client.field_1724.method_24828() || onSlime)) {
                vy = mover.method_18798().field_1351;
            }
            double speed = Math.sqrt(vx * vx + vz * vz + vy * vy);
            // Velocity is per tick and the game runs 20 ticks per second; for example, vx 0.1 and
            // vz 0 give 0.1 × 20 = 2.00 m/s.
            speed *= 20.0; // m/s

            // Don't render if speed is extremely low (nearly 0)
            if (speed < 0.05) return;

            String text = String.format("%.2f m/s", speed);

            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            
            int x = 0;
            int y = 0;

            // Corner cases use fixed offsets, 60 pixels in from the right edge and 15 up from the
            // bottom; a value not listed leaves x and y at 0.
            switch (config.velocityHudPosition) {
                case TOP_LEFT:
                    x = 5;
                    y = 5;
                    break;
                case TOP_RIGHT:
                    x = screenWidth - 60;
                    y = 5;
                    break;
                case BOTTOM_LEFT:
                    x = 5;
                    y = screenHeight - 15;
                    break;
                case BOTTOM_RIGHT:
                    x = screenWidth - 60;
                    y = screenHeight - 15;
                    break;
                // Only this case draws centred text and returns; every other case reaches the
                // left-aligned draw after the switch.
                case ABOVE_HOTBAR:
                    x = screenWidth / 2;
                    y = screenHeight - 74;
                    // Use centered text for above hotbar
                    drawContext.method_27534(client.field_1772, class_2561.method_43470(text), x, y, 0xFFFFFF);
                    return;
                default:
                    break;
            }

            drawContext.method_27535(client.field_1772, class_2561.method_43470(text), x, y, 0xFFFFFF);
        });
    }
}
