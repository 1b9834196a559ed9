// Stand-in for Minecraft's integrated server: its world and the client's player on it.
package net.minecraft.server;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * Here execute runs its task at once on any thread, whereas Minecraft's server queues tasks that
 * come from other threads onto its own thread.
 */
public class MinecraftServer {
    public final class_1937 world;
    public final class_3222 player;

    public MinecraftServer(class_1937 world, class_1657 clientPlayer) {
        this.world = world;
        this.player = new class_3222(world, clientPlayer);
    }

    /** Runs the task at once, on the caller's thread. */
    public void execute(Runnable task) { task.run(); }
}
