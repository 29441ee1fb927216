/*
 * Drives the whole client through the host's Main command lines (key, mouse, tick, frame, click)
 * and checks the mod from end to end. It covers the entrypoints and key names, opening and aiming
 * the wheel, closing it when a screen opens or the player is gone, and the settings buttons. All
 * tests share one client and the static state of RadialSelectionLogic and RadialConfig, so each
 * one leaves Tab released.
 */
package com.lantaria;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RadialHotbarClientTest {

    /**
     * Taken in static initialisation, before start runs, which works because method_1551 returns
     * an instance made when its class loads.
     */
    static final class_310 client = class_310.method_1551();

    @BeforeAll
    static void start() {
        Main.start();
    }

    static void run(String... lines) {
        for (String line : lines) Main.command(line);
    }

    @Test
    void loadingRunsTheEntrypointsWhoseBindingsHaveNames() {
        assertInstanceOf(RadialHotbarMod.class, FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).get(0));
        assertInstanceOf(RadialHotbarClient.class, FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0));
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/lantaria/lang/en_us.json"))).getAsJsonObject();
        // Each binding's translation key and category must have an entry in the English language
        // file.
        for (class_304 key : List.of(RadialHotbarClient.openWheelKey, RadialHotbarClient.settingsKey)) {
            assertTrue(lang.has(key.getTranslationKey()), key.getTranslationKey());
            assertTrue(lang.has(key.getCategory()), key.getCategory());
        }
    }

    @Test
    void holdingTabOpensTheWheelAndReleasingPicksTheAimedSlot() {
        RadialConfig.slotSound = true;
        List<?> sounds = client.method_1483().played();
        // The sound list is live and kept for the whole run, so clearing it makes the counts below
        // start from zero.
        sounds.clear();
        // The wheel should open on the current hotbar index, which is 1 after "select 2", and
        // should free the cursor so that it can be aimed.
        run("select 2", "key tab down", "tick");
        assertTrue(RadialSelectionLogic.isOpen);
        assertEquals(1, RadialSelectionLogic.selectedSlot);
        assertFalse(client.field_1729.isCursorLocked());
        // Twenty ticks are enough for the opening animation to reach exactly 1.
        run("tick 20");
        assertEquals(1f, RadialSelectionLogic.openProgress);

        // The 854×480 window at scale 2 gives a 427×240 GUI whose centre is (213.5, 120).
        run("mouse 223 120", "frame");   // 9.5 px right of the centre: inside the dead zone
        assertEquals(1, RadialSelectionLogic.selectedSlot);
        run("mouse 273 120", "frame");   // right of the centre: slot 3
        assertEquals(2, RadialSelectionLogic.selectedSlot);
        // Only the change to index 2 played a sound, because the move into the dead zone selected
        // nothing.
        assertEquals(1, sounds.size());
        RadialConfig.slotSound = false;
        run("mouse 213.5 60", "frame");  // straight up: slot 1, silently
        assertEquals(0, RadialSelectionLogic.selectedSlot);
        assertEquals(1, sounds.size());

        // Releasing Tab applies the aimed index 0 to the inventory and locks the cursor again, and
        // the progress then falls back to 0 over twenty ticks.
        run("key tab up", "tick");
        assertFalse(RadialSelectionLogic.isOpen);
        assertEquals(0, client.field_1724.method_31548().method_67532());
        assertTrue(client.field_1729.isCursorLocked());
        run("tick 20");
        assertEquals(0f, RadialSelectionLogic.openProgress);
    }

    @Test
    void aScreenOrLeavingTheWorldClosesTheWheel() {
        // Tab stays held while Y opens the settings screen, and the open screen closes the wheel.
        run("key tab down", "tick", "key y down", "key y up", "tick");
        assertInstanceOf(RadialSettingsScreen.class, client.field_1755);
        assertFalse(RadialSelectionLogic.isOpen);

        // With Tab still held, closing the screen with Escape reopens the wheel on the next tick.
        run("key escape down", "key escape up", "tick");
        assertTrue(RadialSelectionLogic.isOpen);
        class_746 player = client.field_1724;
        // With no player, the wheel closes and its progress snaps to 0 in one tick instead of
        // animating. The player is then restored and Tab released so later tests start clean.
        client.field_1724 = null;
        run("tick");
        assertFalse(RadialSelectionLogic.isOpen);
        assertEquals(0f, RadialSelectionLogic.openProgress);
        client.field_1724 = player;
        run("key tab up");
    }

    @Test
    void yOpensTheSettingsWhoseButtonsChangeRelabelAndSave() throws IOException {
        // Known starting values give each click a known result: the three booleans flip, and the
        // size mode goes from 0 to 1, labelled Small.
        RadialConfig.showVanillaHotbar = false;
        RadialConfig.wheelSizeMode = 0;
        RadialConfig.circleTheme = false;
        RadialConfig.slotSound = true;
        run("key y down", "key y up", "tick");
        RadialSettingsScreen screen = (RadialSettingsScreen) client.field_1755;

        String[][] expected = {
                {"Vanilla Hotbar: ON", "showVanillaHotbar", "true"},
                {"Wheel Size: Small", "wheelSizeMode", "1"},
                {"Theme: Circles", "circleTheme", "true"},
                {"Slot Sound: OFF", "slotSound", "false"}};
        for (int i = 0; i < expected.length; i++) {
            // The buttons sit 30 GUI px apart, starting at y 50 on the centre x. Each click must
            // relabel its own button and must already have written the properties file.
            run("click 213 " + (50 + 30 * i));
            assertEquals(expected[i][0], screen.children().get(i).getMessage().getString());
            Properties saved = new Properties();
            try (Reader reader = Files.newBufferedReader(Path.of("config/lantaria.properties"))) {
                saved.load(reader);
            }
            assertEquals(expected[i][2], saved.getProperty(expected[i][1]));
        }

        // Closing the screen sets field_1755 to null, and method_1507(null) locks the cursor
        // again.
        run("click 213 178");            // Done
        assertNull(client.field_1755);
        assertTrue(client.field_1729.isCursorLocked());
    }
}
