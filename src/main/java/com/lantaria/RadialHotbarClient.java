package com.lantaria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * RadialHotbarMOVE — Client Entry Point
 */
@Environment(EnvType.CLIENT)
public class RadialHotbarClient implements ClientModInitializer {

    public static class_304 openWheelKey;
    public static class_304 settingsKey;

    @Override
    public void onInitializeClient() {

        // Load saved config
        RadialConfig.load();

        // ── Keybind: hold TAB to open wheel ──────────────────────────────────
        openWheelKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.lantaria.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_TAB,
                "category.lantaria"
        ));

        // ── Keybind: Y key to open settings ──────────────────────────────────
        settingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.lantaria.settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Y,
                "category.lantaria"
        ));

        // ── Render the wheel on every HUD frame ───────────────────────────────
        HudRenderCallback.EVENT.register((drawContext, tickCounter) ->
                RadialWheelRenderer.INSTANCE.render(drawContext)
        );

        // ── Detect hold / release / key events each client tick ───────────────
        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
    }

    /**
     * Runs at the end of every client tick. Opening, closing and the animation are all driven from
     * here; the renderer only reads this state.
     */
    private void onTick(class_310 client) {
        // With no field_1724, the wheel is shut and its progress zeroed at once, so it does not
        // finish a fade-out later. The renderer also returns early on the same null.
        if (client.field_1724 == null) {
            if (RadialSelectionLogic.isOpen) {
                RadialSelectionLogic.isOpen       = false;
                RadialSelectionLogic.openProgress = 0f;
            }
            return;
        }

        // ── Open settings screen with the settings key ────────────────────────
        while (settingsKey.method_1436()) {
            // Only opens when field_1755 is empty, so a screen already shown is never replaced.
            if (client.field_1755 == null) {
                client.method_1507(new RadialSettingsScreen(null));
            }
        }

        // Close wheel if a screen (e.g. chat, inventory) is somehow open
        if (client.field_1755 != null && RadialSelectionLogic.isOpen) {
            // The cursor is locked again at once, and selectedSlot is not applied on this path.
            RadialSelectionLogic.isOpen = false;
            lockCursor(client);
        }

        if (client.field_1755 == null) {
            boolean keyHeld = openWheelKey.method_1434();

            if (keyHeld && !RadialSelectionLogic.isOpen) {
                // Open
                RadialSelectionLogic.isOpen       = true;
                // Seeded on open, so a release without leaving the dead zone writes back the value
                // read here.
                RadialSelectionLogic.selectedSlot = client.field_1724.method_31548().method_67532();
                unlockCursor(client);
            } else if (!keyHeld && RadialSelectionLogic.isOpen) {
                // Close
                RadialSelectionLogic.isOpen = false;
                // The selection is applied only when the key is released. Closing for any other
                // reason drops it.
                client.field_1724.method_31548().field_7545 = RadialSelectionLogic.selectedSlot;
                lockCursor(client);
            }
        }

        // Animate open/close
        float target = RadialSelectionLogic.isOpen ? 1f : 0f;
        // Eases 28% of the remaining distance per tick, so opening goes 0, 0.28, 0.48, 0.63 and so
        // on. Closing from 1 falls as 0.72^n: the renderer stops drawing after about 15 ticks, and
        // the snap below lands at about 17.
        RadialSelectionLogic.openProgress +=
                (target - RadialSelectionLogic.openProgress) * 0.28f;
        if (Math.abs(RadialSelectionLogic.openProgress - target) < 0.004f)
            RadialSelectionLogic.openProgress = target;
    }

    /**
     * Unlock the cursor so the mouse can freely aim the wheel.
     *
     * We wrap in a catch so any GLFW driver oddity never crashes the host method.
     */
    private void unlockCursor(class_310 client) {
        // Each step is wrapped on its own, so a failure in the first still lets the GLFW call run.
        // GLFW_CURSOR_HIDDEN keeps the pointer free to move but invisible.
        try {
			client.field_1729.method_1610();
        } catch (Exception ignored) { }
        // Also ensure GLFW hides the cursor visually
        try {
            GLFW.glfwSetInputMode(
                    client.method_22683().method_4490(),
                    GLFW.GLFW_CURSOR,
                    GLFW.GLFW_CURSOR_HIDDEN);
        } catch (Exception ignored) { }
    }

    /**
     * The GLFW fallback runs only when method_1612() throws. GLFW_CURSOR_DISABLED hides and
     * captures the pointer.
     */
    private void lockCursor(class_310 client) {
        try {
			client.field_1729.method_1612();
        } catch (Exception ignored) {
            // Fallback: directly restore cursor via GLFW if locking throws
            try {
                GLFW.glfwSetInputMode(
                        client.method_22683().method_4490(),
                        GLFW.GLFW_CURSOR,
                        GLFW.GLFW_CURSOR_DISABLED);
            } catch (Exception ignored2) { }
        }
    }
}
