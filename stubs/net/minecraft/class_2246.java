// Stand-in for Minecraft's Blocks: the few that the mod and its tests meet.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 STONE = new class_2248();
    public static final class_2248 field_10030 = new class_2248(); // slime block
    public static final class_2248 field_10359 = new class_2248(); // hay bale
    public static final class_2248 WATER = new class_2248(class_3612.field_15910);
    public static final class_2248 LAVA = new class_2248(class_3612.field_15908);
    public static final class_2302 WHEAT = new class_2302();
    public static final class_2248 OAK_STAIRS = new class_2510();
    public static final class_2248 OAK_SLAB = new class_2482();
    public static final class_2248 OAK_FENCE = new class_2354();
    public static final class_2248 COBBLESTONE_WALL = new class_2544();
}
