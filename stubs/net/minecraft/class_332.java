// Stand-in for Minecraft's DrawContext (class_332): draws with Java2D into a BufferedImage, in GUI
// coordinates scaled by the window's scale factor, under the transform of its matrix stack.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.joml.Matrix4f;

public class class_332 {

    private final Graphics2D graphics;
    private final double scale;
    private final class_4587 matrices = new class_4587();

    public class_332(BufferedImage image, double scale) {
        this.graphics = image.createGraphics();
        this.scale = scale;
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 8));
    }

    public class_4587 method_51448() {
        return matrices;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        applyTransform();
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String s = plain(text);
        method_51439(textRenderer, text, centerX - graphics.getFontMetrics().stringWidth(s) / 2, y, color, true);
    }

    /** drawText: returns the x where the text ends. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String s = plain(text);
        applyTransform();
        int baseline = y + graphics.getFontMetrics().getAscent();
        if (shadow) {
            graphics.setColor(new Color((color & 0xFF000000) | (color >> 2 & 0x3F3F3F), true));
            graphics.drawString(s, x + 1, baseline + 1);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(s, x, baseline);
        return x + graphics.getFontMetrics().stringWidth(s);
    }

    /** drawItem: a 16×16 square in a colour taken from the item's name; nothing for an empty stack. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.method_7964().getString().hashCode());
    }

    private void applyTransform() {
        Matrix4f m = matrices.matrix();
        AffineTransform t = AffineTransform.getScaleInstance(scale, scale);
        t.concatenate(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        graphics.setTransform(t);
    }

    /** The string without its § formatting codes. */
    private static String plain(class_2561 text) {
        return text.getString().replaceAll("§.", "");
    }
}
