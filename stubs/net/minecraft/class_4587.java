// Stand-in for Minecraft's MatrixStack (class_4587), over a JOML Matrix4fStack.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Quaternionf;

public class class_4587 {

    /**
     * Nesting depth is capped by the size given to Matrix4fStack, unlike Minecraft's unbounded
     * MatrixStack.
     */
    private final Matrix4fStack stack = new Matrix4fStack(16);

    public void method_22903() {
        stack.pushMatrix();
    }

    public void method_22909() {
        stack.popMatrix();
    }

    public void method_46416(float x, float y, float z) {
        stack.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        stack.scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        stack.rotate(rotation);
    }

    public Matrix4f matrix() {
        return stack;
    }
}
