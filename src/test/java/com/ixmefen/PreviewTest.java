/*
 * Checks the ghost block drawn where the held stairs, slab, fence or wall would be placed: ghost()
 * renders a frame and returns the vertices sent to the class_1921.method_29380() layer. Each kind
 * has its own toggle that removes it, and an open screen, a spectator player or a held stone block
 * draw nothing. aimAtStone runs after GameTest's joinWorld, as JUnit runs superclass @BeforeEach
 * methods first, so its stone and aim land in the fresh world.
 */
package com.ixmefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import com.ixmefen.config.IxmeFenConfig;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4597;

class PreviewTest extends GameTest {
    /** The player at 0.5 64 0.5, aiming at the top of a stone block at 0 63 2. */
    @BeforeEach
    void aimAtStone() {
        client.field_1687.method_8501(new class_2338(0, 63, 2), class_2246.STONE.defaultState());
        client.field_1724.x = 0.5;
        client.field_1724.y = 64;
        client.field_1724.z = 0.5;
        client.field_1765 = new class_3965(new class_2338(0, 63, 2), class_2350.UP);
    }

    static List<class_4597.Vertex> ghost() {
        client.renderFrame();
        return client.frameConsumers.vertices(class_1921.method_29380());
    }

    /**
     * Pairs each previewed block with the action that turns its own toggle off.
     */
    static Stream<Arguments> kinds() {
        return Stream.of(
                Arguments.of(class_2246.OAK_STAIRS, (Consumer<IxmeFenConfig>) c -> c.renderStairsPreview = false),
                Arguments.of(class_2246.OAK_SLAB, (Consumer<IxmeFenConfig>) c -> c.renderSlabsPreview = false),
                Arguments.of(class_2246.OAK_FENCE, (Consumer<IxmeFenConfig>) c -> c.renderFencesPreview = false),
                Arguments.of(class_2246.COBBLESTONE_WALL, (Consumer<IxmeFenConfig>) c -> c.renderWallsPreview = false));
    }

    @ParameterizedTest
    @MethodSource("kinds")
    void ghostBlockAtThePlacementPositionUnlessItsToggleIsOff(class_2248 block, Consumer<IxmeFenConfig> toggleOff) {
        client.field_1724.mainHand = new class_1799(block.item);

        List<class_4597.Vertex> vertices = ghost();
        assertEquals(24, vertices.size());
        // Aiming at the top of the stone at 0 63 2 places at 0 64 2; relative to the player at 0.5
        // 64 0.5 that block starts at x -0.5, y 0, z 1.5.
        assertEquals(-0.5f, (float) vertices.stream().mapToDouble(class_4597.Vertex::x).min().getAsDouble());
        assertEquals(0f, (float) vertices.stream().mapToDouble(class_4597.Vertex::y).min().getAsDouble());
        assertEquals(1.5f, (float) vertices.stream().mapToDouble(class_4597.Vertex::z).min().getAsDouble());
        assertTrue(vertices.stream().allMatch(v -> v.rgba()[3] == 127), "alpha 255 scaled by the opacity 0.5");

        // Only the toggle of the held kind is turned off, and that alone removes the ghost.
        toggleOff.accept(config);
        assertTrue(ghost().isEmpty());
    }

    @Test
    void noGhostWithAScreenOpenForASpectatorOrWithAnotherItem() {
        client.field_1724.mainHand = new class_1799(class_2246.OAK_STAIRS.item);
        client.field_1755 = new class_437();
        assertTrue(ghost().isEmpty());

        client.field_1755 = null;
        client.field_1724.spectator = true;
        assertTrue(ghost().isEmpty());

        client.field_1724.spectator = false;
        // Stone is not one of the four previewed kinds, so holding it gives no ghost.
        client.field_1724.mainHand = new class_1799(class_2246.STONE.item);
        assertTrue(ghost().isEmpty());
    }
}
