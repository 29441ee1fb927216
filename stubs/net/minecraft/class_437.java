// Stand-in for Minecraft's Screen (class_437): a title, a size, and button children that it draws and clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {

    private final class_2561 title;
    private final List<class_4185> children = new ArrayList<>();

    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Sets the client and the size, then builds the children anew. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_4185 child : children) child.render(ctx);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public class_2561 getTitle() {
        return title;
    }

    public List<class_4185> children() {
        return children;
    }

    public void keyPressed(int code) {
        if (code == GLFW.GLFW_KEY_ESCAPE) method_25419();
    }

    /** A left click: the button under the cursor is pressed. */
    public void mouseClicked(double x, double y) {
        for (class_4185 child : List.copyOf(children)) {
            if (child.isMouseOver(x, y)) {
                child.press();
                return;
            }
        }
    }
}
