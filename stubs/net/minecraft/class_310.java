// Stand-in for Minecraft's MinecraftClient (class_310): the one client, with its player,
// open screen, mouse, window, text renderer and sound manager.
package net.minecraft;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    private final class_1041 window = new class_1041(854, 480, 2);
    private final class_1144 soundManager = new class_1144();

    public class_746 field_1724;
    public class_437 field_1755;
    public final class_312 field_1729 = new class_312(window);
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** setScreen: a screen is initialised at the scaled size and frees the cursor; null locks it. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) {
            field_1729.method_1612();
        } else {
            field_1729.method_1610();
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1144 method_1483() {
        return soundManager;
    }
}
