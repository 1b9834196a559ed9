// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public UUID uuid = UUID.randomUUID();
    public class_1937 world;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public class_243 velocity = new class_243(0, 0, 0);
    /**
     * Starts on the ground in this stub; in Minecraft a new entity starts with this false until
     * its movement sets it.
     */
    public boolean onGround = true;
    public boolean sneaking;
    public class_1297 vehicle;
    public float field_6017;

    public class_1297(class_1937 world) { this.world = world; }

    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public class_243 method_18798() { return velocity; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean method_24828() { return onGround; }
    public boolean method_5715() { return sneaking; }
    public class_1297 method_5854() { return vehicle; }
    public class_1937 method_37908() { return world; }
}
