// Stand-in for Minecraft's client (MinecraftClient), with what the game does when the start or a test asks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_636 field_1761;
    /** The integrated server, while in a world. */
    public MinecraftServer server;
    /** What the last frame drew: the world's layers and the HUD. */
    public class_4597 frameConsumers;
    public class_332 frameHud;

    private final class_776 blockRenderManager = new class_776();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_1041 window = new class_1041();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static class_310 method_1551() { return INSTANCE; }
    public class_776 method_1541() { return blockRenderManager; }
    public class_898 method_1561() { return entityRenderDispatcher; }
    public class_1041 method_22683() { return window; }

    /** Queues a task for the next client tick. */
    public void execute(Runnable task) { tasks.add(task); }

    /** Joins a new world: the client's world and player, and the integrated server's, sharing blocks and UUID. */
    public void joinWorld() {
        Map<class_2338, class_2680> blocks = new HashMap<>();
        field_1687 = new class_638(blocks);
        field_1724 = new class_746(field_1687);
        field_1761 = new class_636();
        field_1765 = new class_239(class_239.class_240.field_1333);
        server = new MinecraftServer(new class_1937(false, blocks), field_1724);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, this);
    }

    public void leave() {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(server.player), server);
        field_1724 = null;
        field_1687 = null;
        server = null;
    }

    /** One client tick: the queued tasks, then END_CLIENT_TICK. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the world after its entities, seen from the player, then the HUD. */
    public void renderFrame() {
        entityRenderDispatcher.field_4686.pos = new class_243(field_1724.x, field_1724.y, field_1724.z);
        frameConsumers = new class_4597();
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderEvents.WorldRenderContext(new class_4587(), frameConsumers));
        frameHud = new class_332(window.method_4486(), window.method_4502());
        HudRenderCallback.EVENT.invoker().onHudRender(frameHud, new class_9779());
    }

    /** Use on a block: the callback on the client side, then on the server side; the server's result. */
    public class_1269 useBlock(class_3965 hit) {
        UseBlockCallback.EVENT.invoker().interact(field_1724, field_1687, class_1268.MAIN_HAND, hit);
        return UseBlockCallback.EVENT.invoker().interact(server.player, server.world, class_1268.MAIN_HAND, hit);
    }

    public class_1269 useEntity(class_1297 entity) {
        class_239 hit = new class_239(class_239.class_240.field_1331);
        UseEntityCallback.EVENT.invoker().interact(field_1724, field_1687, class_1268.MAIN_HAND, entity, hit);
        return UseEntityCallback.EVENT.invoker().interact(server.player, server.world, class_1268.MAIN_HAND, entity, hit);
    }

    /** The tooltip lines of a hovered stack. */
    public List<class_2561> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        return lines;
    }

    /** A key pressed or released: the window's held keys and the key bindings follow it. */
    public void key(int code, boolean down) {
        if (down) window.held.add(code); else window.held.remove(code);
        class_304.method_1416(class_3675.method_15985(code, 0), down);
    }
}
