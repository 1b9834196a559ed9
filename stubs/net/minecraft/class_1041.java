// Stand-in for Minecraft's Window: its scaled size, its handle and the keys held in it.
package net.minecraft;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class class_1041 {
    public int width = 427;
    public int height = 240;
    public final Set<Integer> held = ConcurrentHashMap.newKeySet();

    public int method_4486() { return width; }
    public int method_4502() { return height; }
    public long method_4490() { return 1L; }
}
