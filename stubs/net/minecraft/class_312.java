// Stand-in for Minecraft's Mouse (class_312): the cursor in window pixels, and whether it is locked.
package net.minecraft;

public class class_312 {

    private final class_1041 window;
    private double x;
    private double y;
    /**
     * Starts locked, with the constructor centring the cursor, whereas Minecraft's Mouse starts
     * unlocked at zero until the game locks it.
     */
    private boolean cursorLocked = true;

    public class_312(class_1041 window) {
        this.window = window;
        centre();
    }

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }

    /** unlockCursor */
    public void method_1610() {
        if (!cursorLocked) return;
        cursorLocked = false;
        centre();
    }

    /** lockCursor */
    public void method_1612() {
        if (cursorLocked) return;
        cursorLocked = true;
        centre();
    }

    public boolean isCursorLocked() {
        return cursorLocked;
    }

    public void moveTo(double x, double y) {
        this.x = x;
        this.y = y;
    }

    private void centre() {
        moveTo(window.getWidth() / 2.0, window.getHeight() / 2.0);
    }
}
