// Stand-in for Minecraft's InputUtil: keys, and whether one is physically held in the window.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }

    public record class_306(int code) {
        public int method_1444() { return code; }
    }

    public static boolean method_15987(long window, int code) {
        class_1041 gameWindow = class_310.method_1551().method_22683();
        return gameWindow.method_4490() == window && gameWindow.held.contains(code);
    }

    public static class_306 method_15985(int keyCode, int scanCode) { return new class_306(keyCode); }
}
