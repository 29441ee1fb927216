package com.lantaria;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Holds all mutable state for the radial hotbar.
 * Key: slot 0 starts at the TOP (angle = -PI/2), slots go clockwise.
 * Uses a small dead zone at the very centre — selection only becomes
 * active once the mouse has moved a minimum distance from centre.
 */
@Environment(EnvType.CLIENT)
public class RadialSelectionLogic {

    /**
     * Nine slots of 40° each. The angle helpers and the modulo wrap in scrollSlot all depend on
     * this count.
     */
    public static final int SLOTS = 9;

    // ── Exposed state ────────────────────────────────────────────────────────
    public static boolean isOpen     = false;
    public static int     selectedSlot = 0;

    /** 0 = hidden, 1 = fully open.  Used for lerp animation in renderer. */
    public static float openProgress = 0f;

    /** Previous slot — set whenever selectedSlot changes via the mouse. */
    public static int prevSlot = 0;

    // ── Dead zone (px from centre below which nothing is selected) ───────────
    private static final double DEAD_ZONE = 20.0;

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Convert raw mouse position to a slot index and store it.
     * Does nothing if the mouse is too close to the centre (dead zone).
     */
    public static boolean updateFromMouse(double mouseX, double mouseY,
                                          float centerX, float centerY) {
        // Inputs must share units with centerX and centerY, since the 20 px dead zone is compared
        // against this same distance.
        double dx   = mouseX - centerX;
        double dy   = mouseY - centerY;

        // Dead zone: don't change selection when very close to centre
        if (Math.sqrt(dx * dx + dy * dy) < DEAD_ZONE) return false;

        double angle = Math.atan2(dy, dx);
        // atan2 gives -PI..PI with y growing downward, so angles rise clockwise on screen. Adding
        // PI/2 moves straight up to 0, and adding 2PI keeps the value non-negative before the
        // modulo. For a mouse straight to the right: 0 becomes PI/2, which gives 2.25, so slot 2.
        double normalized = (angle + Math.PI / 2.0 + Math.PI * 2.0) % (Math.PI * 2.0);
        int newSlot = (int)(normalized / (Math.PI * 2.0) * SLOTS);
        // Keeps the index in 0..8 if rounding pushes normalized up to a full turn.
        newSlot     = Math.max(0, Math.min(SLOTS - 1, newSlot));

        if (newSlot != selectedSlot) {
            // prevSlot changes only here; scrollSlot leaves it untouched.
            prevSlot     = selectedSlot;
            selectedSlot = newSlot;
            return true; // changed
        }
        return false;
    }

    /** Shift selection by one slot (positive = next, otherwise previous). */
    public static boolean scrollSlot(double amount) {
        int prev = selectedSlot;
        // An amount of exactly zero counts as backwards. Slot 0 wraps to 8 and slot 8 wraps to 0.
        if (amount > 0) selectedSlot = (selectedSlot + 1) % SLOTS;
        else            selectedSlot = (selectedSlot - 1 + SLOTS) % SLOTS;
        return selectedSlot != prev;
    }

    /** Start angle of a slot. Slot 0 begins at top (-PI/2). */
    public static float slotStartAngle(int slot) {
        return (float)(-Math.PI / 2.0 + slot * Math.PI * 2.0 / SLOTS);
    }

    public static float slotEndAngle(int slot) {
        // slotStartAngle(9) is slot 0's start plus a full turn, so slot 8 needs no wrap.
        return slotStartAngle(slot + 1);
    }

    /** Mid-angle of a slot (used to place item icons). */
    public static float slotMidAngle(int slot) {
        // Slot 0's mid-angle is -PI/2 + PI/9, which is -70°.
        return (slotStartAngle(slot) + slotEndAngle(slot)) * 0.5f;
    }
}
