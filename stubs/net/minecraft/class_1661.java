// Stand-in for Minecraft's PlayerInventory (class_1661): the nine hotbar slots and the selected one.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {

    public int field_7545;

    private final class_1799[] hotbar = new class_1799[9];

    public class_1661() {
        Arrays.fill(hotbar, new class_1799("Air", 0));
    }

    public int method_67532() {
        return field_7545;
    }

    public class_1799 method_5438(int slot) {
        return hotbar[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        hotbar[slot] = stack;
    }
}
