// Stand-in for Minecraft's DrawContext: records every call, so a frame can be read back and printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One call: text at x, centred text around x, or a fill of text's size ("WxH") from x, y. */
    public record Draw(String kind, String text, int x, int y, int colour) {
        @Override
        public String toString() {
            return String.format("%s '%s' at %d,%d colour #%06X", kind, text, x, y, colour & 0xFFFFFFFFL);
        }
    }

    public final List<Draw> draws = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_25303(class_327 renderer, String text, int x, int y, int colour) {
        draws.add(new Draw("text", text, x, y, colour));
        return x + renderer.method_1727(text);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int colour) {
        return method_25303(renderer, text.getString(), x, y, colour);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centreX, int y, int colour) {
        draws.add(new Draw("centred", text.getString(), centreX, y, colour));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
        draws.add(new Draw("fill", (x2 - x1) + "x" + (y2 - y1), x1, y1, colour));
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }
}
