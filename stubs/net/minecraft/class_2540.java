// Stand-in for Minecraft's PacketByteBuf: booleans, one byte each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2540 {
    private final List<Byte> bytes = new ArrayList<>();
    private int read;

    public class_2540 method_52964(boolean value) {
        bytes.add((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() { return bytes.get(read++) != 0; }
}
