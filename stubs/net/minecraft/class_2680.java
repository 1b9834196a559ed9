// Stand-in for Minecraft's BlockState: a block and, for crops, an age.
package net.minecraft;

public record class_2680(class_2248 block, int age) {
    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.AIR; }
    public class_3610 method_26227() { return new class_3610(block.fluid); }

    /** It can be placed where there is air. */
    public boolean method_26184(class_1937 world, class_2338 pos) { return world.method_8320(pos).method_26215(); }
}
