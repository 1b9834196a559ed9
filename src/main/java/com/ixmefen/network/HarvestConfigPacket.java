/*
 * Carries two harvest flags from a client to the server and keeps them per player in static maps
 * keyed by UUID. The codec writes and reads the flags in a fixed order. register() installs the
 * receiver that stores them. The two getters read the stored flags with defaults, and removePlayer
 * drops a player's stored entries.
 */
package com.ixmefen.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Payload carrying a player's harvest configuration, plus its server-side receiver.
 * The sending is done from ClientConfigSync.
 */
public class HarvestConfigPacket implements class_8710 {

    public static final class_2960 IDENTIFIER = class_2960.method_60655("ixmefen", "harvest_config");
    public static final class_8710.class_9154<HarvestConfigPacket> ID =
            new class_8710.class_9154<>(IDENTIFIER);
    /**
     * Write and read order must match: the first boolean decoded becomes harvestEnabled and the
     * second becomes harvest3x3Enabled, so reordering one side alone would swap the flags.
     */
    public static final class_9139<class_2540, HarvestConfigPacket> CODEC = class_9139.method_56438(
            (packet, buf) -> {
                buf.method_52964(packet.harvestEnabled);
                buf.method_52964(packet.harvest3x3Enabled);
            },
            buf -> new HarvestConfigPacket(buf.readBoolean(), buf.readBoolean())
    );

    private static final Map<UUID, Boolean> playerHarvestEnabled = new HashMap<>();
    private static final Map<UUID, Boolean> playerHarvest3x3Enabled = new HashMap<>();

    private final boolean harvestEnabled;
    private final boolean harvest3x3Enabled;

    public HarvestConfigPacket(boolean harvestEnabled, boolean harvest3x3Enabled) {
        this.harvestEnabled = harvestEnabled;
        this.harvest3x3Enabled = harvest3x3Enabled;
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            // The map updates are queued onto the server's executor instead of being applied
            // directly in the handler.
            context.server().execute(() -> {
                UUID uuid = context.player().method_5667();
                System.out.println("[Subtle Tweaks] Received harvest config: harvest=" + 
                        payload.harvestEnabled + " 3x3=" + payload.harvest3x3Enabled);
                playerHarvestEnabled.put(uuid, payload.harvestEnabled);
                playerHarvest3x3Enabled.put(uuid, payload.harvest3x3Enabled);
            });
        });
    }

    /**
     * A player with no stored entry gets true here, while is3x3Enabled defaults to false.
     */
    public static boolean isHarvestEnabled(class_3222 player) {
        return playerHarvestEnabled.getOrDefault(player.method_5667(), true);
    }

    public static boolean is3x3Enabled(class_3222 player) {
        return playerHarvest3x3Enabled.getOrDefault(player.method_5667(), false);
    }

    /**
     * Both maps are cleared for this UUID, so the getters return their defaults until another
     * packet arrives.
     */
    public static void removePlayer(UUID uuid) {
        playerHarvestEnabled.remove(uuid);
        playerHarvest3x3Enabled.remove(uuid);
    }
}
