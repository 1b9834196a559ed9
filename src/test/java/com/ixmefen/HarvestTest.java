/*
 * Checks right-click harvesting of wheat through client.useBlock: a ripe crop, age 7, goes back to
 * age 0 and drops one item in the server world, and with 3x3 on, a sneaking player also harvests
 * the ripe crops of the square around it. Config changes are pushed with ClientConfigSync.send()
 * before each use, since HarvestConfigPacket keeps the settings per server player. The last test
 * checks that this push comes some ticks after joining and is undone on leaving.
 */
package com.ixmefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ixmefen.network.ClientConfigSync;
import com.ixmefen.network.HarvestConfigPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

class HarvestTest extends GameTest {
    static final class_2338 CROP = new class_2338(0, 64, 0);

    static void plant(class_2338 pos, int age) {
        client.field_1687.method_8501(pos, class_2246.WHEAT.method_9828(age));
    }

    static int age(class_2338 pos) {
        return class_2246.WHEAT.method_9829(client.field_1687.method_8320(pos));
    }

    static class_1269 use(class_2338 pos) {
        return client.useBlock(new class_3965(pos, class_2350.UP));
    }

    @Test
    void rightClickHarvestsARipeCropAndReplantsIt() {
        plant(CROP, 7);

        // field_5812 is expected for a harvest, and field_5811 wherever nothing is harvested.
        assertEquals(class_1269.field_5812, use(CROP));
        assertEquals(0, age(CROP));
        assertEquals(1, client.server.world.drops.size());
        assertEquals(class_2246.WHEAT.item, client.server.world.drops.get(0).method_7909());
    }

    @Test
    void sneakingWith3x3HarvestsTheRipeCropsAround() {
        config.rightClickHarvest3x3 = true;
        ClientConfigSync.send();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) plant(CROP.method_10069(dx, 0, dz), 7);
        }
        // Of the nine planted, the corner at +1, +1 is set back to age 3, and a ripe crop at +2, 0
        // lies outside the square; neither may be harvested.
        plant(CROP.method_10069(1, 0, 1), 3);
        plant(CROP.method_10069(2, 0, 0), 7);

        use(CROP);
        assertEquals(1, client.server.world.drops.size(), "3x3 only while sneaking");
        plant(CROP, 7);
        client.server.player.sneaking = true;
        use(CROP);

        // One drop from the first, non-sneaking use, plus the eight ripe crops of the square, the
        // centre included.
        assertEquals(1 + 8, client.server.world.drops.size());
        assertEquals(0, age(CROP.method_10069(-1, 0, -1)));
        assertEquals(3, age(CROP.method_10069(1, 0, 1)));
        assertEquals(7, age(CROP.method_10069(2, 0, 0)));
    }

    @Test
    void unripeCropsOtherBlocksAndASyncedOffPass() {
        plant(CROP, 6);
        client.field_1687.method_8501(CROP.method_10069(1, 0, 0), class_2246.STONE.defaultState());
        assertEquals(class_1269.field_5811, use(CROP));
        assertEquals(class_1269.field_5811, use(CROP.method_10069(1, 0, 0)));

        plant(CROP, 7);
        config.rightClickHarvest = false;
        ClientConfigSync.send();
        assertEquals(class_1269.field_5811, use(CROP));
        assertEquals(7, age(CROP));
        assertTrue(client.server.world.drops.isEmpty());
    }

    @Test
    void settingsReachTheServerAfterJoiningAndLeavingForgetsThem() throws InterruptedException {
        config.rightClickHarvest = false;
        config.rightClickHarvest3x3 = true;
        Thread.sleep(600); // the sends queued by earlier joins arrive first
        client.tick();
        int sent = ClientPlayNetworking.sent;
        client.joinWorld();
        class_3222 player = client.server.player;
        client.tick();
        assertEquals(sent, ClientPlayNetworking.sent, "not at once");

        // Polls every 50 ms for at most 40 ticks, about two seconds, until the sent count moves.
        for (int tick = 0; tick < 40 && ClientPlayNetworking.sent == sent; tick++) {
            Thread.sleep(50);
            client.tick();
        }
        assertFalse(HarvestConfigPacket.isHarvestEnabled(player));
        assertTrue(HarvestConfigPacket.is3x3Enabled(player));

        // player was taken before leaving, so its flags are read after it has left; they fall back
        // to harvest on and 3x3 off.
        client.leave();
        assertTrue(HarvestConfigPacket.isHarvestEnabled(player));
        assertFalse(HarvestConfigPacket.is3x3Enabled(player));
    }
}
