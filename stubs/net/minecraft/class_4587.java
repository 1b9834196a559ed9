// Stand-in for Minecraft's MatrixStack: a stack of translations.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Each entry holds only a translation; push copies the top, pop drops it.
 */
public class class_4587 {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new double[3]); }

    public void method_22903() { stack.push(stack.peek().clone()); }

    public void method_22904(double x, double y, double z) {
        double[] translation = stack.peek();
        translation[0] += x;
        translation[1] += y;
        translation[2] += z;
    }

    public void method_22909() { stack.pop(); }

    public double[] translation() { return stack.peek(); }
}
