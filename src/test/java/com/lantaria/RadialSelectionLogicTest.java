/*
 * Checks the mouse-angle and scroll rules of RadialSelectionLogic, with the centre at (100, 100).
 * Each call returns true only when the selected slot changed.
 */
package com.lantaria;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RadialSelectionLogicTest {

    @Test
    void theMouseOutsideTheDeadZoneSelectsSlotsFromTheTopClockwise() {
        RadialSelectionLogic.selectedSlot = 4;
        assertFalse(RadialSelectionLogic.updateFromMouse(100, 81, 100, 100));  // 19 px up
        assertEquals(4, RadialSelectionLogic.selectedSlot);

        // The expected slots fit nine 40° sectors running clockwise from straight up. So 45° falls
        // in 1, 180° in 4, and one pixel left of up in 8.
        double[][] aimed = {{0, -50}, {45, -45}, {50, 0}, {0, 50}, {-50, 0}, {-1, -50}};
        int[] slots = {0, 1, 2, 4, 6, 8};
        for (int i = 0; i < slots.length; i++) {
            assertTrue(RadialSelectionLogic.updateFromMouse(100 + aimed[i][0], 100 + aimed[i][1], 100, 100));
            assertEquals(slots[i], RadialSelectionLogic.selectedSlot);
        }
        assertFalse(RadialSelectionLogic.updateFromMouse(99, 40, 100, 100));   // still slot 9
    }

    @Test
    void scrollingWrapsBothWays() {
        RadialSelectionLogic.selectedSlot = 8;
        // The selection wraps in both directions: 8 forward gives 0, and 0 back gives 8.
        assertTrue(RadialSelectionLogic.scrollSlot(1));
        assertEquals(0, RadialSelectionLogic.selectedSlot);
        assertTrue(RadialSelectionLogic.scrollSlot(-1));
        assertEquals(8, RadialSelectionLogic.selectedSlot);
    }
}
