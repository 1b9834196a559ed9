/*
 * Client entry point. It first registers the harvest config payload type and its handler, then has
 * each client feature register its own hooks. It also wires two connection events: after each join
 * the client config is sent, and on disconnect that player is passed to
 * HarvestConfigPacket.removePlayer.
 */
package com.ixmefen;

import com.ixmefen.client.feature.blockpreview.fences.FencePreviewRenderer;
import com.ixmefen.client.feature.blockpreview.slabs.SlabPreviewRenderer;
import com.ixmefen.client.feature.blockpreview.stairs.StairPreviewRenderer;
import com.ixmefen.client.feature.blockpreview.walls.WallPreviewRenderer;
import com.ixmefen.client.feature.harvest.RightClickHarvest;
import com.ixmefen.client.feature.hud.ClockHud;
import com.ixmefen.client.feature.hud.CompassHud;
import com.ixmefen.client.feature.hud.FallDamageHud;
import com.ixmefen.client.feature.hud.GrowthStageHud;
import com.ixmefen.client.feature.hud.VelocityHud;
import com.ixmefen.client.feature.inventory.LeadCollectHandler;
import com.ixmefen.client.feature.inventory.StackCountPreview;
import com.ixmefen.client.feature.movement.AutoRun;
import com.ixmefen.network.ClientConfigSync;
import com.ixmefen.network.HarvestConfigPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

@Environment(EnvType.CLIENT)
public class IxmeFenClient implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
        // The payload type is registered before HarvestConfigPacket.register() runs. Both happen
        // before any join, so the payload is known by the time ClientConfigSync.send runs.
        PayloadTypeRegistry.playC2S().register(HarvestConfigPacket.ID, HarvestConfigPacket.CODEC);
        HarvestConfigPacket.register();
        
        StairPreviewRenderer.register();
        SlabPreviewRenderer.register();
        FencePreviewRenderer.register();
        WallPreviewRenderer.register();
        RightClickHarvest.register();
        StackCountPreview.register();
        CompassHud.register();
        VelocityHud.register();
        FallDamageHud.register();
        LeadCollectHandler.register();
        ClockHud.register();
        AutoRun.register();
        GrowthStageHud.register();
        
        // Send the client config shortly after joining, back on the client thread
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Each join starts its own thread to do the waiting, so the join callback returns at
            // once. With the 500 ms sleep, the send is queued on the client about half a second
            // after joining.
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // On interrupt the flag is restored and the wait ends early, but the send
                    // below still runs.
                    Thread.currentThread().interrupt();
                }
                client.execute(() -> ClientConfigSync.send());
            }).start();
        });
        
        // On a server-side disconnect, the value from handler.field_14140.method_5667() is handed
        // to HarvestConfigPacket.removePlayer.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            HarvestConfigPacket.removePlayer(handler.field_14140.method_5667());
        });
        
        System.out.println("[Subtle Tweaks] Client initialized!");
    }
}
