package com.lantaria.mixin;

import com.lantaria.RadialSelectionLogic;
import com.lantaria.RadialWheelRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While the wheel is open, the scroll wheel moves its selection instead of the vanilla hotbar's.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {

    // ── onMouseScroll ────────────────────────────────────────────────────────
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    void lantaria$onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (!RadialSelectionLogic.isOpen) return;
        // Scrolling down moves to the next slot, as on the vanilla hotbar
        if (RadialSelectionLogic.scrollSlot(-vertical))
            RadialWheelRenderer.playSelectSound(class_310.method_1551());
        ci.cancel();
    }
}
