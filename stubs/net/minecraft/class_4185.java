// Stand-in for Minecraft's ButtonWidget (class_4185), with its PressAction (class_4241) and Builder (class_7840).
package net.minecraft;

public class class_4185 {

    private final class_4241 onPress;
    private class_2561 message;
    private int x, y, width, height;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    /**
     * Only the bounds are tested here, whereas Minecraft's widgets also require the button to be
     * active and visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void press() {
        onPress.onPress(this);
    }

    public void render(class_332 ctx) {
        ctx.method_25294(x, y, x + width, y + height, 0xFF6F6F6F);
        ctx.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {

        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        /** dimensions */
        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        /**
         * Without a call to method_46434 the button is 0×0 here, whereas Minecraft's builder
         * defaults to 150×20.
         */
        public class_4185 method_46431() {
            return button;
        }
    }
}
