// Stand-in for Minecraft's BlockRenderManager: a block is a unit cube, opaque white.
package net.minecraft;

public class class_776 {
    /** Sends the four corners of each of the six faces, at the matrix stack's current translation. */
    public void method_3355(class_2680 state, class_2338 pos, class_1937 world, class_4587 matrices,
                            class_4588 consumer, boolean cull, class_5819 random) {
        double[] t = matrices.translation();
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                for (int corner = 0; corner < 4; corner++) {
                    float[] p = new float[3];
                    p[axis] = side;
                    p[(axis + 1) % 3] = corner / 2;
                    p[(axis + 2) % 3] = corner == 1 || corner == 2 ? 1 : 0;
                    consumer.method_22912((float) (t[0] + p[0]), (float) (t[1] + p[1]), (float) (t[2] + p[2]));
                    consumer.method_1336(255, 255, 255, 255);
                }
            }
        }
    }
}
