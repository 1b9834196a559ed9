// Stand-in for Minecraft's ItemPlacementContext: where a block from the hand would go.
package net.minecraft;

public class class_1750 {
    private final class_1937 world;
    private final class_3965 hit;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = player.method_37908();
        this.hit = hit;
    }

    /** The hit block when it is air, else its neighbour on the hit side. */
    public class_2338 method_8037() {
        class_2338 pos = hit.method_17777();
        if (world.method_8320(pos).method_26215()) return pos;
        return pos.method_10069(hit.side.x, hit.side.y, hit.side.z);
    }
}
