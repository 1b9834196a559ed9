// Stand-in for Minecraft's ServerPlayerEntity: the integrated server's side of the client's player.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world, class_1657 clientPlayer) {
        super(world);
        uuid = clientPlayer.uuid;
        inventory = clientPlayer.inventory;
    }
}
