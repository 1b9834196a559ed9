// Stand-in for Blaze3D's RenderSystem: the render state the mod sets, as flags.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean blend;
    public static boolean cull = true;
    public static boolean defaultBlend;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() { defaultBlend = true; }
    public static void enableCull() { cull = true; }
    public static void disableCull() { cull = false; }
}
