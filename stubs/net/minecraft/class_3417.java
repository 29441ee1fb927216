// Stand-in for Minecraft's SoundEvents (class_3417): the UI button click.
package net.minecraft;

public class class_3417 {

    private static final class_3414 UI_BUTTON_CLICK = new class_3414("ui.button.click");

    public static final class_6880<class_3414> field_15015 = () -> UI_BUTTON_CLICK;
}
