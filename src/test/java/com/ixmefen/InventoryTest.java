/*
 * Checks the stack-total tooltip and auto-collecting leads. The tooltip gains "Total: N", the
 * count of the hovered item over field_7547 and field_7544, when N exceeds the hovered stack.
 * Using a mob leashed to the server player unleashes it and gives that player the lead, or drops
 * it when field_7547 is full; a mob leashed to another, or the setting off, gives field_5811 and
 * keeps the leash.
 */
package com.ixmefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2561;

class InventoryTest extends GameTest {
    static List<String> tooltip(class_1799 stack) {
        return client.tooltip(stack).stream().map(class_2561::getString).toList();
    }

    @Test
    void tooltipShowsTheTotalOfMatchingStacksWhenItExceedsTheHoveredOne() {
        class_1661 inventory = client.field_1724.inventory;
        class_1799 hovered = new class_1799(class_2246.STONE.item, 10);
        inventory.field_7547.set(0, hovered);
        inventory.field_7547.set(5, new class_1799(class_2246.STONE.item, 20));
        inventory.field_7547.set(6, new class_1799(class_2246.WHEAT.item, 30));
        inventory.field_7544.set(0, new class_1799(class_2246.STONE.item, 5));
        class_1799 single = new class_1799(class_2246.WHEAT.item, 30);

        // Stone counts 10 + 20 + 5 = 35, more than the hovered 10; single is 30 wheat and the
        // inventory's wheat is also 30, so no line is added for it.
        assertEquals(List.of("Total: 35"), tooltip(hovered));
        assertEquals(List.of(), tooltip(single));
        config.stackCountPreview = false;
        assertEquals(List.of(), tooltip(hovered));
    }

    @Test
    void usingALeashedMobTakesTheLeadBack() {
        config.autoCollectLeads = true;
        class_1308 mob = new class_1308(client.server.world);
        mob.leashHolder = client.server.player;

        assertEquals(class_1269.field_5812, client.useEntity(mob));
        assertNull(mob.leashHolder);
        assertSame(class_1802.field_8719, client.server.player.inventory.field_7547.get(0).method_7909());
    }

    @Test
    void aLeadHeldByAnotherPassesAndAFullInventoryDropsIt() {
        config.autoCollectLeads = true;
        class_1308 other = new class_1308(client.server.world);
        class_1308 mob = new class_1308(client.server.world);
        mob.leashHolder = other;
        assertEquals(class_1269.field_5811, client.useEntity(mob));
        assertSame(other, mob.leashHolder);

        // Every slot of field_7547 holds stone, so the lead leaves as the one world drop.
        Collections.fill(client.server.player.inventory.field_7547, new class_1799(class_2246.STONE.item));
        mob.leashHolder = client.server.player;
        assertEquals(class_1269.field_5812, client.useEntity(mob));
        assertEquals(1, client.server.world.drops.size());
        assertSame(class_1802.field_8719, client.server.world.drops.get(0).method_7909());

        // With the setting off, the use passes and the mob stays leashed.
        config.autoCollectLeads = false;
        mob.leashHolder = client.server.player;
        assertEquals(class_1269.field_5811, client.useEntity(mob));
        assertTrue(mob.leashHolder != null);
    }
}
