// Stand-in for Minecraft's RegistryEntry (class_6880): holds a value.
package net.minecraft;

@FunctionalInterface
public interface class_6880<T> {
    T comp_349();
}
