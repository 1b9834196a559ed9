// Stand-in for Minecraft's KeyBinding; implements the mod's accessor, as its Mixin would at load time.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.ixmefen.mixin.client.AccessorKeyBinding;

public class class_304 implements AccessorKeyBinding {
    private static final List<class_304> ALL = new ArrayList<>();

    private final class_3675.class_306 field_1655;
    private boolean pressed;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        field_1655 = class_3675.method_15985(code, 0);
        ALL.add(this);
    }

    public boolean method_1434() { return pressed; }

    /** Sets the pressed state of every binding bound to that key. */
    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.field_1655.equals(key)) binding.pressed = pressed;
        }
    }

    @Override
    public class_3675.class_306 getBoundKey() { return field_1655; }
}
