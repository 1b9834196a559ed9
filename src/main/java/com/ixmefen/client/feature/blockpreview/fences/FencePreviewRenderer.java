/*
 * Draws a see-through preview of a fence-type block where the held block item would be placed. A
 * callback runs after entities each frame and calls renderPreview. That method stops early unless
 * the feature is enabled and the player and world state allow it. The held item must be a
 * class_1747 whose block is a class_2354, and it must yield a placement state that passes a check
 * at the placement position. If all checks pass, renderGhostBlock draws that state at that
 * position. It translates to the block, turns on blending, and feeds vertices through a wrapper
 * buffer that scales each alpha by the configured preview opacity.
 */
package com.ixmefen.client.feature.blockpreview.fences;

import com.mojang.blaze3d.systems.RenderSystem;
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
import net.minecraft.class_2354;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_776;

@Environment(EnvType.CLIENT)
public class FencePreviewRenderer {
    public static void register() {
        // This runs on every frame, so all the checks in renderPreview repeat each frame.
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            renderPreview(context.matrixStack(), context.consumers());
        });
    }
    
    private static void renderPreview(class_4587 matrices, class_4597 consumers) {
        class_310 client = class_310.method_1551();
        
        IxmeFenConfig config = IxmeFenConfig.get();
        // When the config flag is off, nothing is drawn and no further work is done.
        if (!config.renderFencesPreview) return;
        
        // Skips when field_1724 or field_1687 is null or field_1755 is set. The next line also
        // skips when method_7325 is true.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1755 != null) return;
        if (client.field_1724.method_7325()) return;
        
        if (!(client.field_1765 instanceof class_3965 blockHit)) return;
        if (client.field_1765.method_17783() != class_239.class_240.field_1332) return;
        
        class_1799 stack = client.field_1724.method_6047();
        // The held item must be a class_1747, and the next check requires its block to be a
        // class_2354, so any other held block gets no preview here.
        if (!(stack.method_7909() instanceof class_1747 blockItem)) return;
        
        if (!(blockItem.method_7711() instanceof class_2354)) return;
        
        class_1937 world = client.field_1687;
        class_1750 placementContext = new class_1750(client.field_1724, client.field_1724.method_6058(), stack, blockHit);
        
        class_2680 placementState = blockItem.method_7711().method_9605(placementContext);
        // A null state means no placement state was produced. Either that or a failed method_26184
        // check at the context's position skips drawing.
        if (placementState == null || !placementState.method_26184(world, placementContext.method_8037())) {
            return;
        }
        
        // The preview is drawn at the context's position, the same one the check above used, which
        // need not be blockHit's own position.
        class_2338 renderPos = placementContext.method_8037();
        
        renderGhostBlock(world, renderPos, placementState, matrices, consumers, config.previewOpacity);
    }
    
    private static void renderGhostBlock(class_1937 world, class_2338 pos, class_2680 state, 
                                          class_4587 matrices, class_4597 consumers,
                                          double previewOpacity) {
        class_310 client = class_310.method_1551();
        class_776 blockRenderManager = client.method_1541();
        
        // This call is paired with the method_22909 call at the end, so the translation below
        // applies only to this ghost block.
        matrices.method_22903();
        // Offsets each axis by the block coordinate minus the matching component of the vector
        // from method_19326. For example, block x = 10 and vector x = 8.5 give a translation of
        // 1.5.
        matrices.method_22904(
            pos.method_10263() - client.method_1561().field_4686.method_19326().field_1352,
            pos.method_10264() - client.method_1561().field_4686.method_19326().field_1351,
            pos.method_10260() - client.method_1561().field_4686.method_19326().field_1350
        );
        
        // Blending lets the scaled alpha show the world behind the preview, and culling is turned
        // off so back faces are drawn as well. Both settings are reset after the draw.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        
        // Vertices go to the buffer for class_1921.method_29380(), but only through the wrapper
        // below.
        class_4588 buffer = consumers.getBuffer(class_1921.method_29380());
        
        // Forwards to the translucent buffer, scaling vertex alpha by the preview opacity
        float alpha = (float) IxmeFenConfig.get().previewOpacity;
        class_4588 alphaBuffer = new class_4588() {
            @Override
            public class_4588 method_22912(float x, float y, float z) {
                // Returns the wrapper rather than the buffer, so a call chained after it still
                // goes through the wrapper.
                buffer.method_22912(x, y, z);
                return this;
            }
            
            @Override
            public class_4588 method_1336(int r, int g, int b, int a) {
                // Only alpha changes, and it is truncated to an int. With a = 255 and opacity 0.5,
                // 127.5 becomes 127.
                buffer.method_1336(r, g, b, (int)(a * alpha));
                return this;
            }
            
            @Override
            public class_4588 method_22913(float u, float v) {
                // These calls pass straight through and return whatever the underlying buffer
                // returns.
                return buffer.method_22913(u, v);
            }
            
            @Override
            public class_4588 method_60796(int u, int v) {
                return buffer.method_60796(u, v);
            }
            
            @Override
            public class_4588 method_22921(int u, int v) {
                return buffer.method_22921(u, v);
            }
            
            @Override
            public class_4588 method_22914(float x, float y, float z) {
                return buffer.method_22914(x, y, z);
            }
            
            public void next() {
            }
        };
        
        // The block is drawn through alphaBuffer, so each colour call that reaches the wrapper has
        // its alpha scaled.
        blockRenderManager.method_3355(state, pos, world, matrices, alphaBuffer, false, world.field_9229);
        
        // Turns culling back on and blending off, whatever their state was before this method ran.
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        matrices.method_22909();
    }
}
