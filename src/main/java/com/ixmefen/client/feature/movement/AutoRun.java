/*
 * Toggles a movement lock with a key bound by default to R. When the key is first pressed and
 * exactly one movement axis is held, the held directions are recorded. Each client tick then
 * forces those bindings pressed until the player presses any movement key again or presses the
 * toggle. Static fields carry the state that the two HUD listeners, onTick and deactivate share.
 * The HUD listeners show an ON or OFF message for 2.5 seconds after a toggle.
 */
package com.ixmefen.client.feature.movement;

import com.ixmefen.config.IxmeFenConfig;
import com.ixmefen.mixin.client.AccessorKeyBinding;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AutoRun {

    /**
     * Assigned in register before the tick listener is added, so onTick never reads it as null.
     */
    private static class_304 autoRunKey;
    /**
     * These four flags say which bindings onTick forces pressed; they are captured at activation
     * and cleared by deactivate.
     */
    private static boolean lockForward = false;
    private static boolean lockBack = false;
    private static boolean lockLeft = false;
    private static boolean lockRight = false;
    private static boolean autoRunActive = false;
    /**
     * This holds the toggle key's state from the previous tick, so a press acts once on its first
     * tick and not on every tick it is held.
     */
    private static boolean wasAutoRunKeyPressed = false;
    /**
     * This stays true from activation until every physical movement key is up, so the keys used to
     * start the run do not cancel it.
     */
    private static boolean waitingForRelease = false;
    /**
     * These are millisecond timestamps of the last deactivation and activation, with 0 for none.
     * Each toggle zeroes the other, so only one message shows.
     */
    private static long autoRunOffTime = 0;
    private static long autoRunOnTime = 0;

    public static void register() {
        autoRunKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.ixmefen.autorun",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "key.category.ixmefen"
        ));

        // Auto-run OFF message
        HudRenderCallback.EVENT.register((drawContext, tickDeltaManager) -> {
            IxmeFenConfig config = AutoConfig.getConfigHolder(IxmeFenConfig.class).getConfig();
            if (!config.enableAutoRunMessage) return;
            // If autoRunOffTime is 0, the difference is the whole current epoch time, far above
            // 2500, so the message stays hidden.
            if (System.currentTimeMillis() - autoRunOffTime > 2500) return;
            if (autoRunOffTime == 0) return;
            class_310 client = class_310.method_1551();
            drawContext.method_25303(client.field_1772, "Auto Run OFF", 10, 200, 0xFFFFFF);
        });

        // Auto-run ON message
        HudRenderCallback.EVENT.register((drawContext, tickDeltaManager) -> {
            IxmeFenConfig config = AutoConfig.getConfigHolder(IxmeFenConfig.class).getConfig();
            if (!config.enableAutoRunMessage) return;
            if (System.currentTimeMillis() - autoRunOnTime > 2500) return;
            if (autoRunOnTime == 0) return;
            class_310 client = class_310.method_1551();
            drawContext.method_25303(client.field_1772, "Auto Run ON", 10, 200, 0xFFFFFFFF);
        });

        ClientTickEvents.END_CLIENT_TICK.register(AutoRun::onTick);
    }

    private static void onTick(class_310 client) {
        // Without a player and world nothing runs, and wasAutoRunKeyPressed is not updated either.
        if (client.field_1724 == null || client.field_1687 == null) return;

        IxmeFenConfig config = AutoConfig.getConfigHolder(IxmeFenConfig.class).getConfig();
        if (!config.enableAutoRun) return;

        // Detect auto run key press
        boolean autoRunKeyDown = autoRunKey.method_1434();
        // This acts only on the rising edge: down now, up last tick.
        if (autoRunKeyDown && !wasAutoRunKeyPressed) {
            if (autoRunActive) {
                deactivate(client);
            } else {
                boolean forward = client.field_1690.field_1894.method_1434();
                boolean back = client.field_1690.field_1881.method_1434();
                boolean left = client.field_1690.field_1913.method_1434();
                boolean right = client.field_1690.field_1849.method_1434();
                boolean horizontal = left || right;
                boolean vertical = forward || back;
                // Activate only if exactly one axis is pressed
                if (vertical != horizontal) {
                    lockForward = forward;
                    lockBack = back;
                    lockLeft = left;
                    lockRight = right;
                    autoRunActive = true;
                    // Without this, the key still held from activation would count as a new press
                    // in the else branch below and cancel the run on the next tick.
                    waitingForRelease = true;
                    autoRunOnTime = System.currentTimeMillis();
                    // Zeroing the OFF time hides any OFF message that is still showing.
                    autoRunOffTime = 0;
                }
            }
        }
        // This is updated on every tick that gets this far, whether or not a toggle happened, so
        // the next tick's edge test compares against current state.
        wasAutoRunKeyPressed = autoRunKeyDown;

        if (!autoRunActive) return;

        // Wait for all movement keys to be physically released before enforcing lock
        if (waitingForRelease) {
            // The physical key is read through the window handle and bound key code, not the
            // binding's pressed state, because that state is what this code overrides below.
            boolean anyStillHeld =
                    class_3675.method_15987(client.method_22683().method_4490(), ((AccessorKeyBinding) client.field_1690.field_1894).getBoundKey().method_1444()) ||
                    class_3675.method_15987(client.method_22683().method_4490(), ((AccessorKeyBinding) client.field_1690.field_1881).getBoundKey().method_1444()) ||
                    class_3675.method_15987(client.method_22683().method_4490(), ((AccessorKeyBinding) client.field_1690.field_1913).getBoundKey().method_1444()) ||
                    class_3675.method_15987(client.method_22683().method_4490(), ((AccessorKeyBinding) client.field_1690.field_1849).getBoundKey().method_1444());
            if (!anyStillHeld) waitingForRelease = false;
        } else {
            boolean playerPressingAny =
                    class_3675.method_15987(client.method_22683().method_4490(), ((AccessorKeyBinding) client.field_1690.field_1894).getBoundKey().method_1444()) ||
                    class_3675.method_15987(client.method_22683().method_4490(), ((AccessorKeyBinding) client.field_1690.field_1881).getBoundKey().method_1444()) ||
                    class_3675.method_15987(client.method_22683().method_4490(), ((AccessorKeyBinding) client.field_1690.field_1913).getBoundKey().method_1444()) ||
                    class_3675.method_15987(client.method_22683().method_4490(), ((AccessorKeyBinding) client.field_1690.field_1849).getBoundKey().method_1444());
            // After the release phase, any physical movement key ends the run. The return skips
            // forcing the keys again on this tick.
            if (playerPressingAny) {
                deactivate(client);
                return;
            }
        }

        // Force the locked movement keys into their pressed state
        class_304.method_1416(class_3675.method_15985(((AccessorKeyBinding) client.field_1690.field_1894).getBoundKey().method_1444(), 0), lockForward);
        // Unlocked directions are written as false every tick rather than left alone.
        class_304.method_1416(class_3675.method_15985(((AccessorKeyBinding) client.field_1690.field_1881).getBoundKey().method_1444(), 0), lockBack);
        class_304.method_1416(class_3675.method_15985(((AccessorKeyBinding) client.field_1690.field_1913).getBoundKey().method_1444(), 0), lockLeft);
        class_304.method_1416(class_3675.method_15985(((AccessorKeyBinding) client.field_1690.field_1849).getBoundKey().method_1444(), 0), lockRight);
    }

    /**
     * Called for both a toggle press and a movement key press. It clears all lock state and writes
     * false to all four bindings, so none stay forced after the run ends.
     */
    private static void deactivate(class_310 client) {
        autoRunActive = false;
        waitingForRelease = false;
        lockForward = lockBack = lockLeft = lockRight = false;
        // Release all managed keys
        class_304.method_1416(class_3675.method_15985(((AccessorKeyBinding) client.field_1690.field_1894).getBoundKey().method_1444(), 0), false);
        class_304.method_1416(class_3675.method_15985(((AccessorKeyBinding) client.field_1690.field_1881).getBoundKey().method_1444(), 0), false);
        class_304.method_1416(class_3675.method_15985(((AccessorKeyBinding) client.field_1690.field_1913).getBoundKey().method_1444(), 0), false);
        class_304.method_1416(class_3675.method_15985(((AccessorKeyBinding) client.field_1690.field_1849).getBoundKey().method_1444(), 0), false);
        // Stamping the OFF time and zeroing the ON time switches the HUD from the ON message to
        // the OFF one.
        autoRunOffTime = System.currentTimeMillis();
        autoRunOnTime = 0;
    }
}
