// Stand-in for Minecraft's World: blocks, time, dimension, registries, and the items dropped in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Blocks live in the map the caller passes in, and unset positions read as air; method_31607 gives
 * -64 in every dimension.
 */
public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("overworld");
    public static final class_5321<class_1937> field_25180 = new class_5321<>("the_nether");

    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    public final List<class_1799> drops = new ArrayList<>();
    public class_5321<class_1937> dimension = field_25179;
    public long time;
    private final Map<class_2338, class_2680> blocks;

    public class_1937(boolean client, Map<class_2338, class_2680> blocks) {
        field_9236 = client;
        this.blocks = blocks;
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.AIR.defaultState()); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public long method_8532() { return time; }
    public class_5321<class_1937> method_27983() { return dimension; }
    public class_5455 method_30349() { return new class_5455(); }
    public int method_31607() { return -64; }
}
