/*
 * Draws a translucent preview of the state that a held class_1747 whose block is a class_2544
 * would place at the targeted spot. register hooks renderPreview into
 * WorldRenderEvents.AFTER_ENTITIES. renderPreview runs a chain of early returns, builds a
 * class_1750 context and asks the block for its state. renderGhostBlock then draws that state
 * through a wrapper buffer that scales every vertex alpha by the configured opacity.
 */
package com.ixmefen.client.feature.blockpreview.walls;

import com.ixmefen.config.IxmeFenConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

@Environment(EnvType.CLIENT)
public class WallPreviewRenderer {
    public static void register() {
        // Call once at startup; each call registers another listener, so repeated calls would draw
        // the preview again per frame.
        WorldRenderEvents.AFTER_ENTITIES.register(context -> renderPreview(
                context.matrixStack(),
                context.consumers()
        ));
    }

    private static void renderPreview(class_4587 matrices, class_4597 consumers) {
        class_310 client = class_310.method_1551();
        IxmeFenConfig config = IxmeFenConfig.get();
        // Each guard returns without drawing, and the null checks on field_1724 and field_1687
        // come before anything dereferences them.
        if (!config.renderWallsPreview) return;
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (client.field_1755 != null) return;
        if (client.field_1724.method_7325()) return;

        class_239 hit = client.field_1765;
        if (!(hit instanceof class_3965 blockHit)) return;
        if (hit.method_17783() != class_239.class_240.field_1332) return;

        class_1799 stack = client.field_1724.method_6047();
        if (!(stack.method_7909() instanceof class_1747 blockItem)) return;
        if (!(blockItem.method_7711() instanceof class_2544)) return;

        class_1937 world = client.field_1687;
        class_1750 placementContext = new class_1750(
                client.field_1724,
                client.field_1724.method_6058(),
                stack,
                blockHit
        );

        // The preview uses the state the block itself computes from this context; a null state or
        // a failed method_26184 check at method_8037 means nothing is drawn.
        class_2680 blockState = blockItem.method_7711().method_9605(placementContext);
        if (blockState == null) return;
        if (!blockState.method_26184(world, placementContext.method_8037())) return;

        class_2338 renderPos = placementContext.method_8037();
        renderGhostBlock(world, renderPos, blockState, matrices, consumers, config.previewOpacity);
    }

    private static void renderGhostBlock(class_1937 world, class_2338 pos, class_2680 state, class_4587 matrices, class_4597 consumers, double previewOpacity) {
        class_310 client = class_310.method_1551();
        var blockRenderManager = client.method_1541();

        matrices.method_22903();

        // Offsets by the block's integer coordinates minus the components of
        // field_4686.method_19326(), e.g. block x 10 against 8.5 gives 1.5.
        matrices.method_22904(
                pos.method_10263() - client.method_1561().field_4686.method_19326().field_1352,
                pos.method_10264() - client.method_1561().field_4686.method_19326().field_1351,
                pos.method_10260() - client.method_1561().field_4686.method_19326().field_1350
        );

        // Blending must be on for the reduced alpha to show; culling and blending are set back
        // after method_3355 finishes.
        com.mojang.blaze3d.systems.RenderSystem.enableBlend();
        com.mojang.blaze3d.systems.RenderSystem.defaultBlendFunc();
        com.mojang.blaze3d.systems.RenderSystem.disableCull();

        class_4588 buffer = consumers.getBuffer(class_1921.method_29380());

        // With 0.5, an incoming alpha of 255 becomes (int) 127.5 = 127.
        float alpha = (float) IxmeFenConfig.get().previewOpacity;

        // Forwards every call to buffer, changing only the alpha in method_1336; method_22912 and
        // method_1336 return the wrapper so a chained call stays on it.
        class_4588 alphaBuffer = new class_4588() {

            public class_4588 method_22912(float x, float y, float z) { buffer.method_22912(x, y, z); return this; }
            public class_4588 method_1336(int r, int g, int b, int a) { buffer.method_1336(r, g, b, (int)(a * alpha)); return this; }
            public class_4588 method_22913(float u, float v) { return buffer.method_22913(u, v); }
            public class_4588 method_60796(int u, int v) { return buffer.method_60796(u, v); }
            public class_4588 method_22921(int u, int v) { return buffer.method_22921(u, v); }
            public class_4588 method_22914(float x, float y, float z) { return buffer.method_22914(x, y, z); }
            public void next() {}
        };

        // Render with wrapped buffer
        blockRenderManager.method_3355(
                state,
                pos,
                world,
                matrices,
                alphaBuffer,
                false,
                world.field_9229
        );

        com.mojang.blaze3d.systems.RenderSystem.enableCull();
        com.mojang.blaze3d.systems.RenderSystem.disableBlend();

        matrices.method_22909();
    }
}
