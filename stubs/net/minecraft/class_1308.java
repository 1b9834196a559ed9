// Stand-in for Minecraft's MobEntity: its leash.
package net.minecraft;

public class class_1308 extends class_1297 {
    public class_1297 leashHolder;

    public class_1308(class_1937 world) { super(world); }

    public class_1297 method_60952() { return leashHolder; }
    public void method_5932() { leashHolder = null; }
}
