// Stand-in for Fabric API's WorldRenderEvents: after the entities are drawn.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public final class WorldRenderEvents {
    public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>(listeners -> context ->
            listeners.forEach(listener -> listener.afterEntities(context)));

    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }

    /**
     * Holds only matrices and consumers here; Fabric's context also offers the camera, world and
     * more.
     */
    public record WorldRenderContext(class_4587 matrixStack, class_4597 consumers) {
    }
}
