/*
 * Checks what one frame of the HUD draws for the compass modes, idle greying, coordinates with
 * their converted line, the clock and its cave rule, velocity placement and threshold, the
 * fall-damage forecast and the growth stage of a targeted crop. texts() renders a new frame while
 * drawn() only reads the last one, so a field changed after a frame needs another frame before
 * drawn() sees it.
 */
package com.ixmefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ixmefen.config.IxmeFenConfig;

import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_6880;

class HudTest extends GameTest {
    static List<String> texts() {
        return frame().stream().map(class_332.Draw::text).toList();
    }

    @Test
    void compassClassicFullWordsFullAndSmooth() {
        config.showCompass = true;
        config.compassMode = IxmeFenConfig.CompassMode.CLASSIC;
        client.field_1724.yaw = 0;
        assertEquals(List.of("S"), texts());
        assertEquals(213, drawn("S").x());
        // Full words are expected only in classic mode: with the flag still on, full mode below
        // reads SW at yaw 45, not a word.
        config.compassFullWords = true;
        client.field_1724.yaw = -90;
        assertEquals(List.of("East"), texts());

        config.compassMode = IxmeFenConfig.CompassMode.FULL;
        client.field_1724.yaw = 45;
        assertEquals(List.of("SW"), texts());

        config.smoothScrollingCompass = true;
        client.field_1724.yaw = 0;
        // The smooth strip lists neighbouring directions left to right, keeps S at the classic x
        // 213 for yaw 0, and adds a marker glyph.
        assertEquals(List.of("E", "SE", "S", "SW", "W", "▲"), texts());
        assertEquals(213, drawn("S").x());
        assertEquals(0xFF5555, drawn("▲").colour());
    }

    @Test
    void compassAndCoordinatesGreyWhenIdleAndSetToFade() {
        config.showCompass = true;
        config.showCoords = true;
        config.compassFadeWhenIdle = true;
        config.coordsFadeWhenIdle = true;
        config.idleFadeDelay = 20;
        for (int i = 0; i < 22; i++) frame();
        assertEquals(0x555555, drawn("S").colour());
        assertEquals(0x555555, drawn(" 0 0 0").colour());

        // Turning and moving end the idle state within one frame; the coordinates return to
        // 0xbbbbbb, not to the compass's white.
        client.field_1724.yaw = 10;
        client.field_1724.x = 5;
        frame();
        assertEquals(0xFFFFFF, drawn("S").colour());
        assertEquals(0xbbbbbb, drawn(" 5 0 0").colour());
    }

    @Test
    void coordinatesWithTheNetherAndOverworldConversions() {
        config.showCoords = true;
        config.showNetherCoords = true;
        config.showOverworldCoords = true;
        client.field_1724.x = 100.7;
        client.field_1724.y = 64;
        client.field_1724.z = -20.3;
        frame();
        // x 100.7 shows as 100 and z -20.3 as -20, so parts are cut toward zero rather than
        // floored (-21) or rounded (101).
        assertEquals(30, drawn(" 100 64 -20").y());
        // The second line divides by 8 with the same cut: 100.7 / 8 = 12.58 gives 12 and -20.3 / 8
        // = -2.54 gives -2; it sits 10 below the main line.
        assertEquals(0x8A1807, drawn(" 12 -2").colour());
        assertEquals(40, drawn(" 12 -2").y());

        // In field_25180 it multiplies by 8 instead: 805.6 gives 805 and -162.4 gives -162, and at
        // the bottom it moves 10 above the main line.
        client.field_1687.dimension = class_1937.field_25180;
        config.coordPosition = IxmeFenConfig.CoordPosition.BOTTOM;
        assertEquals(List.of(" 100 64 -20", " 805 -162"), texts());
        assertEquals(186, drawn(" 100 64 -20").y());
        assertEquals(176, drawn(" 805 -162").y());
        assertEquals(0x36CFC9, drawn(" 805 -162").colour());
    }

    @Test
    void clockShowsTheTimeRightOfTheHotbarAndOnlyInCavesWhenAware() {
        config.showClock = true;
        // 13500 ticks at 1000 ticks an hour from 6:00 AM is 7:30 PM; the extra full day of 24000
        // ticks must not change the reading.
        client.field_1687.time = 24000 + 13500;
        frame();
        assertEquals(308, drawn("7:30 PM").x());
        assertEquals(221, drawn("7:30 PM").y());

        config.clockCaveAwareness = IxmeFenConfig.CaveAwareness.ON;
        // With cave awareness on, the clock is expected hidden at y 55 and shown at y 54, so the
        // default cave level puts the boundary between them.
        client.field_1724.y = 55;
        assertEquals(List.of(), texts());
        client.field_1724.y = 54;
        assertEquals(List.of("7:30 PM"), texts());
    }

    @Test
    void velocityAtEachPositionAndNothingBelowTheThreshold() {
        config.showVelocity = true;
        // Horizontal length is sqrt(0.3² + 0.4²) = 0.5 per tick, and 10.00 m/s is that times 20;
        // the -0.5 vertical part is left out.
        client.field_1724.velocity = new class_243(0.3, -0.5, 0.4);
        frame();
        assertEquals(new class_332.Draw("centred", "10.00 m/s", 213, 166, 0xFFFFFF), drawn("10.00 m/s"));
        // Corners follow the order of VelocityHudPosition.values(), so reordering that enum breaks
        // the pairing with the expected x and y.
        int[][] corners = {{5, 5}, {367, 5}, {5, 225}, {367, 225}};
        for (int i = 0; i < 4; i++) {
            config.velocityHudPosition = IxmeFenConfig.VelocityHudPosition.values()[i];
            frame();
            assertEquals(new class_332.Draw("text", "10.00 m/s", corners[i][0], corners[i][1], 0xFFFFFF), drawn("10.00 m/s"));
        }

        client.field_1724.velocity = new class_243(0.002, 0, 0);
        assertEquals(List.of(), texts());
    }

    @Test
    void fullSpeedCountsVerticalSpeedWhenAirborneOrOnSlime() {
        config.showVelocity = true;
        config.showFullSpeed = true;
        // With full speed on, a vertical -0.5 alone is expected to count only off ordinary ground:
        // nothing at first, then 10.00 m/s above field_10030 or once onGround is false.
        client.field_1724.velocity = new class_243(0, -0.5, 0);
        assertEquals(List.of(), texts());
        client.field_1687.method_8501(new class_2338(0, -1, 0), class_2246.field_10030.defaultState());
        assertEquals(List.of("10.00 m/s"), texts());
        client.field_1687.method_8501(new class_2338(0, -1, 0), class_2246.STONE.defaultState());
        client.field_1724.onGround = false;
        assertEquals(List.of("10.00 m/s"), texts());
    }

    /** A survival player at 0.5 80 0.5, falling with that fall distance, above that block at y 60. */
    static List<String> falling(float fallDistance, class_2248 below) {
        config.showFallDamage = true;
        client.field_1724.y = 80;
        client.field_1724.x = 0.5;
        client.field_1724.z = 0.5;
        client.field_1724.field_6017 = fallDistance;
        client.field_1687.method_8501(new class_2338(0, 60, 0), below.defaultState());
        return texts();
    }

    @Test
    void fallDamageWhileFalling() {
        // Expected hearts on stone are (fall distance − 3) / 2: 10 gives 3.5 here, 20 gives 8.5
        // below, and 3 gives 0, which draws nothing.
        assertEquals(List.of("Fall Damage: 3.5 ❤"), falling(10, class_2246.STONE));
        assertEquals(0xFFFF55, drawn("Fall Damage: 3.5 ❤").colour());
        assertEquals(160, drawn("Fall Damage: 3.5 ❤").y());
        assertEquals(List.of("You will land in water - 0 damage"), falling(10, class_2246.WATER));
        assertEquals(List.of(), falling(3, class_2246.STONE));
    }

    @Test
    void fallDamageOnlyInSurvivalOrAdventure() {
        client.field_1761.gameMode = class_1934.CREATIVE;
        assertEquals(List.of(), falling(10, class_2246.STONE));
        client.field_1761.gameMode = class_1934.field_9216;
        assertEquals(List.of("Fall Damage: 3.5 ❤"), falling(10, class_2246.STONE));
    }

    @Test
    void fallDamageLandingsOnLavaSlimeAndHay() {
        assertEquals(List.of("You will land in lava!"), falling(10, class_2246.LAVA));
        assertEquals(List.of("You will land on slime - uncrouch to negate damage!"), falling(10, class_2246.field_10030));
        assertEquals(List.of("Fall Damage: 0.5 ❤"), falling(10, class_2246.field_10359));
        assertEquals(0xC9AE08, drawn("Fall Damage: 0.5 ❤").colour());
        // Damage equal to the health already warns: 0.5 hearts is 1 point against health 1, and
        // 8.5 hearts is 17 points against health 17 below.
        client.field_1724.health = 1;
        assertEquals(List.of("Fall Damage: 0.5 ❤  /  You will die!"), falling(10, class_2246.field_10359));
    }

    @Test
    void fallDamageFeatherFallingColoursAndDeathWarning() {
        class_1799 boots = new class_1799(class_2246.STONE.item);
        boots.enchantments.put(new class_6880.class_6883<>(class_1893.field_9129), 4);
        client.field_1724.boots = boots;
        assertEquals(List.of("Fall Damage: 1.5 ❤"), falling(10, class_2246.STONE));
        assertEquals(0xFFFFFF, drawn("Fall Damage: 1.5 ❤").colour());

        client.field_1724.boots = class_1799.EMPTY;
        assertEquals(List.of("Fall Damage: 8.5 ❤"), falling(20, class_2246.STONE));
        assertEquals(0xFF5555, drawn("Fall Damage: 8.5 ❤").colour());
        client.field_1724.health = 17;
        assertEquals(List.of("Fall Damage: 8.5 ❤  /  You will die!"), falling(20, class_2246.STONE));
    }

    @Test
    void fallDamageWhileSneakingOverALedge() {
        // With zero fall distance, sneaking still forecasts: stone at y 69 is under the player at
        // 80, and 3.5 matches a drop of 10 to its top.
        client.field_1724.sneaking = true;
        client.field_1687.method_8501(new class_2338(0, 69, 0), class_2246.STONE.defaultState());
        assertEquals(List.of("Fall Damage: 3.5 ❤"), falling(0, class_2246.STONE));
    }

    @Test
    void growthStageOfTheCropInSight() {
        config.showGrowthStageHud = true;
        class_2338 crop = new class_2338(0, 64, 2);
        client.field_1765 = new class_3965(crop, class_2350.UP);
        client.field_1687.method_8501(crop, class_2246.WHEAT.method_9828(3));
        frame();
        assertEquals(198, drawn("3 / 7").x());
        // The expected bar width 27 matches 64 × 3 / 7 rounded down for age 3, and age 7 gives the
        // full 64.
        assertEquals(0xFFFFCC00, drawn("27x6").colour());

        client.field_1687.method_8501(crop, class_2246.WHEAT.method_9828(7));
        frame();
        assertEquals(0x44FF44, drawn("Ready!").colour());
        assertNotNull(drawn("64x6"));

        client.field_1687.method_8501(crop, class_2246.STONE.defaultState());
        assertEquals(List.of(), texts());
    }

    @Test
    void nothingWithTheHudHidden() {
        config.showCompass = config.showCoords = config.showClock = config.showVelocity = true;
        config.showFallDamage = config.showGrowthStageHud = true;
        client.field_1724.velocity = new class_243(1, 0, 0);
        client.field_1724.field_6017 = 10;
        assertTrue(texts().size() >= 4);
        // This is the field GameTest clears before each test; set, it is expected to stop every
        // HUD draw, even with several features active.
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), texts());
        assertNull(drawn("S"));
    }
}
