// Stand-in for Minecraft's Block: its states, its fluid, and its item, which it drops.
package net.minecraft;

public class class_2248 {
    public final class_3611 fluid;
    public final class_1747 item = new class_1747(this);

    public class_2248() { this(class_3612.EMPTY); }
    public class_2248(class_3611 fluid) { this.fluid = fluid; }

    public class_2680 defaultState() { return new class_2680(this, 0); }

    public class_2680 method_9605(class_1750 context) { return defaultState(); }

    /** Drops the block's items into the world. */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        world.drops.add(new class_1799(state.method_26204().item));
    }
}
