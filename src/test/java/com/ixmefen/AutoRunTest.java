/*
 * Drives auto run through key presses with config.enableAutoRun on: pressing and releasing R while
 * a movement key is held keeps that key held after its release, and the HUD reports the change.
 * Pressing a movement key again, or R again, ends it, and holding keys of both axes at once, W
 * with A, starts nothing.
 */
package com.ixmefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.class_315;

class AutoRunTest extends GameTest {
    static final class_315 keys = client.field_1690;

    /**
     * A tick follows each key change, so the mod sees every press and release as a step of its
     * own, in call order.
     */
    static void press(int key, boolean down) {
        client.key(key, down);
        client.tick();
    }

    @Test
    void autoRunHoldsTheKeysUntilAMovementKeyIsPressedAgain() {
        config.enableAutoRun = true;
        press(GLFW.GLFW_KEY_W, true);
        press(GLFW.GLFW_KEY_R, true);
        press(GLFW.GLFW_KEY_R, false);
        press(GLFW.GLFW_KEY_W, false);

        assertTrue(keys.field_1894.method_1434(), "forward still held");
        frame();
        assertEquals(10, drawn("Auto Run ON").x());

        press(GLFW.GLFW_KEY_S, true);
        assertFalse(keys.field_1894.method_1434());
        assertFalse(keys.field_1881.method_1434());
        frame();
        assertEquals(200, drawn("Auto Run OFF").y());
        assertNull(drawn("Auto Run ON"));
    }

    @Test
    void keysOfBothAxesDoNothingAndTheMessageCanBeOff() {
        config.enableAutoRun = true;
        press(GLFW.GLFW_KEY_W, true);
        press(GLFW.GLFW_KEY_A, true);
        press(GLFW.GLFW_KEY_R, true);
        press(GLFW.GLFW_KEY_R, false);
        press(GLFW.GLFW_KEY_W, false);
        press(GLFW.GLFW_KEY_A, false);
        assertFalse(keys.field_1894.method_1434());
        assertFalse(keys.field_1913.method_1434());

        // With the message off, auto run still works but the frame draws nothing at all.
        config.enableAutoRunMessage = false;
        press(GLFW.GLFW_KEY_D, true);
        press(GLFW.GLFW_KEY_R, true);
        press(GLFW.GLFW_KEY_R, false);
        press(GLFW.GLFW_KEY_D, false);
        assertTrue(keys.field_1849.method_1434());
        assertTrue(frame().isEmpty());
        press(GLFW.GLFW_KEY_R, true);
        press(GLFW.GLFW_KEY_R, false);
        assertFalse(keys.field_1849.method_1434(), "R again stops it");
    }
}
