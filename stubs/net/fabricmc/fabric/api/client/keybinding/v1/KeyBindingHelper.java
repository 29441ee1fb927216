// Stand-in for Fabric API's KeyBindingHelper. A class_304 takes key presses from the host
// as soon as it is made, so registering only hands it back.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
