// Stand-in for Minecraft's PlayerEntity, with what it has of LivingEntity.
package net.minecraft;

/**
 * Plain fields back each getter; method_6118 returns the boots whatever slot is asked.
 */
public class class_1657 extends class_1297 {
    public class_1661 inventory = new class_1661();
    public class_1799 mainHand = class_1799.EMPTY;
    public class_1799 boots = class_1799.EMPTY;
    public float health = 20;
    public boolean spectator;

    public class_1657(class_1937 world) { super(world); }

    public class_1799 method_6047() { return mainHand; }
    public class_1268 method_6058() { return class_1268.MAIN_HAND; }
    public class_1799 method_6118(class_1304 slot) { return boots; }
    public float method_6032() { return health; }
    public boolean method_7325() { return spectator; }
    public class_1661 method_31548() { return inventory; }

    /** Drops the stack into the world. */
    public void method_7328(class_1799 stack, boolean throwRandomly) { world.drops.add(stack); }
}
