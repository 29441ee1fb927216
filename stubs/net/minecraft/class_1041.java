// Stand-in for Minecraft's Window (class_1041): a size in pixels and a GUI scale, with no GLFW window behind it.
package net.minecraft;

public class class_1041 {

    private final int width;
    private final int height;
    private double scaleFactor;

    public class_1041(int width, int height, double scaleFactor) {
        this.width = width;
        this.height = height;
        this.scaleFactor = scaleFactor;
    }

    /** The GLFW handle: 0, as there is no GLFW window. */
    public long method_4490() {
        return 0L;
    }

    public double method_4495() {
        return scaleFactor;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public int method_4486() {
        return (int) Math.ceil(width / scaleFactor);
    }

    public int method_4502() {
        return (int) Math.ceil(height / scaleFactor);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
