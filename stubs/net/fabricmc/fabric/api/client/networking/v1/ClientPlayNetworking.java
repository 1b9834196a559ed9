// Stand-in for Fabric API's ClientPlayNetworking: a payload goes through its registered codec to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    /** How many payloads have been sent. */
    public static int sent;

    public static void send(class_8710 payload) {
        class_9139<class_2540, class_8710> codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        sent++;
        ServerPlayNetworking.receive(codec.decode(buf));
    }
}
