// Stand-in for Minecraft's ItemStack (class_1799): an item name and a count.
package net.minecraft;

public class class_1799 {

    private final String name;
    private final int count;

    public class_1799(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return count <= 0;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }
}
