/*
 * Calls both mixin handlers as plain methods with hand-made CallbackInfo objects and checks
 * whether they cancel. The hotbar handler follows showVanillaHotbar, and the scroll handler
 * follows whether the wheel is open.
 */
package com.lantaria.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.lantaria.RadialConfig;
import com.lantaria.RadialSelectionLogic;

import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class MixinHandlersTest {

    @Test
    void theVanillaHotbarIsHiddenUnlessTheSettingIsOn() {
        // The same cancellable info is reused, so the not-cancelled case has to come first, since
        // a cancel cannot be undone. The null arguments show that the handler reads only the
        // setting.
        CallbackInfo ci = new CallbackInfo("method_1759", true);
        RadialConfig.showVanillaHotbar = true;
        new InGameHudMixin().lantaria$renderHotbar(null, null, ci);
        assertFalse(ci.isCancelled());
        RadialConfig.showVanillaHotbar = false;
        new InGameHudMixin().lantaria$renderHotbar(null, null, ci);
        assertTrue(ci.isCancelled());
    }

    @Test
    void scrollingMovesTheOpenWheelOnlyAndPlaysTheSound() {
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        RadialConfig.slotSound = true;
        List<?> sounds = client.method_1483().played();

        RadialSelectionLogic.isOpen = true;
        RadialSelectionLogic.selectedSlot = 8;
        CallbackInfo down = new CallbackInfo("method_1598", true);
        // A vertical of -1 (scrolling down) is negated into a forward step, so 8 wraps to 0.
        // Scrolling back returns to 8, and the two changes play two sounds.
        new MouseMixin().lantaria$onMouseScroll(0, 0, -1, down);
        assertEquals(0, RadialSelectionLogic.selectedSlot);
        assertTrue(down.isCancelled());
        new MouseMixin().lantaria$onMouseScroll(0, 0, 1, new CallbackInfo("method_1598", true));
        assertEquals(8, RadialSelectionLogic.selectedSlot);
        assertEquals(2, sounds.size());

        // With the wheel closed, the handler returns before cancelling, which leaves vanilla
        // hotbar scrolling alone and plays nothing.
        RadialSelectionLogic.isOpen = false;
        CallbackInfo closed = new CallbackInfo("method_1598", true);
        new MouseMixin().lantaria$onMouseScroll(0, 0, -1, closed);
        assertEquals(8, RadialSelectionLogic.selectedSlot);
        assertFalse(closed.isCancelled());
        assertEquals(2, sounds.size());
    }
}
