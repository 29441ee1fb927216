package com.lantaria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class RadialWheelRendererTest {

    @BeforeAll
    static void openTheWheelOnSlot3() {
        Main.start();
        // Fully open after 20 ticks, aimed right at slot index 2.
        for (String line : new String[] {"key tab down", "tick 20", "mouse 273 120"}) Main.command(line);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void theSelectedSlotIsGoldAndTheOthersLightGrey(boolean circles) {
        // Both themes must give the same colours.
        RadialConfig.circleTheme = circles;
        BufferedImage frame = Main.frame();
        assertEquals(2, RadialSelectionLogic.selectedSlot);
        assertColour(0xEEFFDE86, pixelOnSlot(frame, 2));
        for (int slot : new int[] {0, 4, 6}) assertColour(0xCCE8E7D5, pixelOnSlot(frame, slot));
    }

    /** The pixel 50 GUI px from the centre (at GUI scale 2), at the middle of a slot. */
    static int pixelOnSlot(BufferedImage frame, int slot) {
        double angle = RadialSelectionLogic.slotMidAngle(slot);
        // 427,240 is the frame centre. At GUI scale 2, 100 pixels are 50 GUI px.
        return frame.getRGB((int) (427 + 100 * Math.cos(angle)), (int) (240 + 100 * Math.sin(angle)));
    }

    /** The hue of a colour: its green and blue beside its red, which stay the same however many layers blend over black. */
    static void assertColour(int rgb, int pixel) {
        // Ratios to red, within 0.03. A pixel with no red gives a non-finite ratio and fails.
        double red = pixel >> 16 & 0xFF, expectedRed = rgb >> 16 & 0xFF;
        for (int shift = 0; shift < 16; shift += 8)
            assertEquals((rgb >> shift & 0xFF) / expectedRed, (pixel >> shift & 0xFF) / red, 0.03,
                    String.format("pixel %06X", pixel & 0xFFFFFF));
    }
}
