// Stand-in for Minecraft's VertexConsumerProvider: records what reaches each layer, so a frame can be read back.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each layer keeps its vertices in call order; colour fills the last vertex, and texture, light
 * and normal calls are dropped.
 */
public class class_4597 {
    /** A vertex: position and colour. */
    public record Vertex(float x, float y, float z, int[] rgba) {
    }

    public final Map<class_1921, List<Vertex>> layers = new LinkedHashMap<>();

    public class_4588 getBuffer(class_1921 layer) {
        List<Vertex> vertices = layers.computeIfAbsent(layer, l -> new ArrayList<>());
        return new class_4588() {
            public class_4588 method_22912(float x, float y, float z) {
                vertices.add(new Vertex(x, y, z, new int[4]));
                return this;
            }

            public class_4588 method_1336(int red, int green, int blue, int alpha) {
                int[] rgba = vertices.get(vertices.size() - 1).rgba();
                rgba[0] = red;
                rgba[1] = green;
                rgba[2] = blue;
                rgba[3] = alpha;
                return this;
            }

            public class_4588 method_22913(float u, float v) { return this; }
            public class_4588 method_60796(int u, int v) { return this; }
            public class_4588 method_22921(int u, int v) { return this; }
            public class_4588 method_22914(float x, float y, float z) { return this; }
        };
    }

    public List<Vertex> vertices(class_1921 layer) { return layers.getOrDefault(layer, List.of()); }
}
