/*
 * Reads the client's current harvest settings and sends them to the server as one
 * HarvestConfigPacket over Fabric client play networking.
 */
package com.ixmefen.network;

import com.ixmefen.config.IxmeFenConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Utility for sending the client's harvest config to the server.
 */
@Environment(EnvType.CLIENT)
public class ClientConfigSync {

    /**
     * Sends the values as read at call time, so later config changes reach the server only if this
     * is called again.
     */
    public static void send() {
        IxmeFenConfig config = IxmeFenConfig.get();
        System.out.println("[Subtle Tweaks] Sending harvest config: harvest=" + 
                config.rightClickHarvest + " 3x3=" + config.rightClickHarvest3x3);
        // Packet arguments go in order: harvest flag first, then the 3x3 flag.
        ClientPlayNetworking.send(new HarvestConfigPacket(
                config.rightClickHarvest,
                config.rightClickHarvest3x3
        ));
    }
}
