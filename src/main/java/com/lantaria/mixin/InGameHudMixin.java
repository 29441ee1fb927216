/*
 * At the head of the HUD's hotbar-drawing method, reads RadialConfig.showVanillaHotbar on every
 * call and cancels the method when it is false, so a change takes effect from the next frame.
 */
package com.lantaria.mixin;

import com.lantaria.RadialConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the vanilla hotbar unless "Vanilla Hotbar" is ON in the settings.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {

    // ── renderHotbar ─────────────────────────────────────────────────────────
    @Inject(method = "method_1759", at = @At("HEAD"), cancellable = true)
    void lantaria$renderHotbar(class_332 ctx, class_9779 tickCounter, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole vanilla body; when the flag is true, the callback
        // returns and drawing proceeds as usual.
        if (!RadialConfig.showVanillaHotbar) ci.cancel();
    }
}
