/*
 * Builds a settings screen where each button flips or cycles one static RadialConfig field,
 * rebuilds its own label from the new value and saves the config at once, so a change is kept even
 * if the screen is left without pressing Done. Button positions are worked out from the screen
 * width and height when the screen initialises, as a vertical stack centred on the screen.
 * Rendering paints a dim overlay and a panel first and then the widgets on top. Closing saves
 * again and hands control back to the parent screen, which is null when the client opens this from
 * the settings key.
 */
package com.lantaria;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class RadialSettingsScreen extends class_437 {

    /**
     * Screen to return to when closing; the client passes null here.
     */
    private final class_437 parent;

    public RadialSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("RadialHotbarMOVE — Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Rows start 75 px above the vertical centre and are spaced 30 px apart, and each button
        // is 22 px high, which leaves an 8 px gap between rows; a 240 px button centred at cx
        // starts at cx - 120, so on a 427-wide screen cx is 213 and x is 93.
        int cx = field_22789 / 2;
        int y  = field_22790 / 2 - 75;
        int bw = 240, bh = 22, gap = 30;

        // Vanilla hotbar toggle
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Vanilla Hotbar: " + (RadialConfig.showVanillaHotbar ? "ON" : "OFF")),
                b -> {
                    // Flip first and relabel second, so the label is built from the new state
                    // rather than the old one.
                    RadialConfig.showVanillaHotbar = !RadialConfig.showVanillaHotbar;
                    b.method_25355(class_2561.method_43470("Vanilla Hotbar: " + (RadialConfig.showVanillaHotbar ? "ON" : "OFF")));
                    RadialConfig.save();
                })
                .method_46434(cx - bw / 2, y, bw, bh).method_46431());
        y += gap;

        // Wheel size cycle
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Wheel Size: " + RadialConfig.sizeLabel()),
                b -> {
                    // cycleSize wraps 0→1→2→3→0, and sizeLabel turns the new mode into the text
                    // shown on the button.
                    RadialConfig.cycleSize();
                    b.method_25355(class_2561.method_43470("Wheel Size: " + RadialConfig.sizeLabel()));
                    RadialConfig.save();
                })
                .method_46434(cx - bw / 2, y, bw, bh).method_46431());
        y += gap;

        // Theme toggle: Sectors ↔ Circles
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Theme: " + RadialConfig.themeLabel()),
                b -> {
                    // The theme has only two states, so each press swaps Sectors and Circles.
                    RadialConfig.cycleTheme();
                    b.method_25355(class_2561.method_43470("Theme: " + RadialConfig.themeLabel()));
                    RadialConfig.save();
                })
                .method_46434(cx - bw / 2, y, bw, bh).method_46431());
        y += gap;

        // Slot switch sound
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Slot Sound: " + (RadialConfig.slotSound ? "ON" : "OFF")),
                b -> {
                    // Same pattern as the vanilla hotbar toggle: flip, rebuild the label from the
                    // new value, then save.
                    RadialConfig.slotSound = !RadialConfig.slotSound;
                    b.method_25355(class_2561.method_43470("Slot Sound: " + (RadialConfig.slotSound ? "ON" : "OFF")));
                    RadialConfig.save();
                })
                .method_46434(cx - bw / 2, y, bw, bh).method_46431());
        // The extra 8 px sets the Done button apart from the settings rows.
        y += gap + 8;

        // Done button
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                b -> method_25419())
                .method_46434(cx - 60, y, 120, bh).method_46431());
    }

    /**
     * The overlay and panel are drawn before super so the buttons added in init paint over them.
     */
    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Semi-transparent background
        ctx.method_25294(0, 0, field_22789, field_22790, 0xB0000000);

        int cx = field_22789 / 2;

        // Panel
        int pw = 280, ph = 220;
        // The 280×220 panel is centred horizontally and raised 10 px above true centre.
        int px = cx - pw / 2;
        int py = field_22790 / 2 - ph / 2 - 10;
        ctx.method_25294(px, py, px + pw, py + ph, 0xCC1A1408);
        // A 2 px gold strip along the panel's top edge.
        ctx.method_25294(px, py, px + pw, py + 2, 0xFFFFDE86);

        // The title sits 10 px below the panel top, and the hint line sits 14 px above its bottom
        // edge.
        ctx.method_27534(field_22793,
                class_2561.method_43470("§6RadialHotbarMOVE §r§fSettings"), cx, py + 10, 0xFFFFFFFF);

        ctx.method_27534(field_22793,
                class_2561.method_43470("§7Keybinds can be changed in Controls"), cx, py + ph - 14, 0xFF888877);

        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    /**
     * Saving here as well as in each button covers leaving through Done or through any other close
     * path.
     */
    @Override
    public void method_25419() {
        RadialConfig.save();
        field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() { return false; }
}
