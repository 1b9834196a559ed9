// Stand-in for Minecraft's CropBlock: ages 0 to 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    public int method_9829(class_2680 state) { return state.age(); }
    public int method_9827() { return 7; }
    public boolean method_9825(class_2680 state) { return method_9829(state) >= method_9827(); }
    /**
     * Takes any int here, while Minecraft's age property rejects ages outside 0 to 7.
     */
    public class_2680 method_9828(int age) { return new class_2680(this, age); }
}
