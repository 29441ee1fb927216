package com.lantaria;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Simple properties-based config for RadialHotbarMOVE.
 * Saved to {config}/lantaria.properties
 */
@Environment(EnvType.CLIENT)
public class RadialConfig {

    /**
     * Resolved once when the class loads; save() and load() both use this path.
     */
    private static final File CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir().resolve("lantaria.properties").toFile();

    // ── Settings ──────────────────────────────────────────────────────────────

    /** Show vanilla hotbar on screen? OFF by default. */
    public static boolean showVanillaHotbar = false;

    /**
     * Wheel size mode:
     *   0 = Synced with GUI scale (scale = GUI scale factor * 0.45, min 0.5)  (default)
     *   1 = Small
     *   2 = Medium
     *   3 = Large
     */
    public static int wheelSizeMode = 0;

    // ── Derived scale factor ──────────────────────────────────────────────────

    /**
     * Returns a wheel radius multiplier.
     * Scales the base radii used by RadialWheelRenderer.
     */
    public static float getWheelScale(double guiScaleFactor) {
        // Any mode outside 1–3, including negative or stale values from the file, falls to the
        // synced branch. GUI scale 2 gives 0.9, GUI scale 4 gives 1.8, and GUI scale 1 gives 0.45,
        // which is clamped up to 0.5.
        return switch (wheelSizeMode) {
            case 1 -> 0.65f;      // Small
            case 2 -> 1.00f;      // Medium (baseline)
            case 3 -> 1.45f;      // Large
            default -> (float) Math.max(0.5, guiScaleFactor * 0.45); // Synced with GUI scale
        };
    }

    // ── Save / Load ───────────────────────────────────────────────────────────

    public static void save() {
        // Every field is written as a string. A failed write is swallowed and leaves the previous
        // file as it was.
        Properties p = new Properties();
        p.setProperty("showVanillaHotbar", String.valueOf(showVanillaHotbar));
        p.setProperty("wheelSizeMode", String.valueOf(wheelSizeMode));

        p.setProperty("circleTheme", String.valueOf(circleTheme));
        p.setProperty("slotSound", String.valueOf(slotSound));

        try (FileWriter fw = new FileWriter(CONFIG_FILE)) {
            p.store(fw, "RadialHotbarMOVE config");
        } catch (IOException ignored) {}
    }

    public static void load() {
        // When the file is missing, one is created with the current defaults and nothing is read.
        if (!CONFIG_FILE.exists()) { save(); return; }
        Properties p = new Properties();
        try (FileReader fr = new FileReader(CONFIG_FILE)) {
            p.load(fr);
            // Absent keys get the defaults given here. Boolean.parseBoolean turns any text other
            // than "true" into false, so a garbled slotSound becomes false, not its default.
            showVanillaHotbar = Boolean.parseBoolean(p.getProperty("showVanillaHotbar", "false"));
            // An unparsable number leaves wheelSizeMode at its current value.
            try { wheelSizeMode = Integer.parseInt(p.getProperty("wheelSizeMode", "0")); }
            catch (NumberFormatException ignored) {}

            circleTheme       = Boolean.parseBoolean(p.getProperty("circleTheme", "false"));
            slotSound         = Boolean.parseBoolean(p.getProperty("slotSound", "true"));
        } catch (IOException ignored) {}
    }

    /**
     * The index equals wheelSizeMode, so this order must match the modes in getWheelScale. The
     * length also sets how many modes cycleSize walks through.
     */
    public static String[] SIZE_LABELS = {"Synced", "Small", "Medium", "Large"};

    public static String sizeLabel() {
        // Modes above 3 display as "Large".
        return SIZE_LABELS[Math.min(wheelSizeMode, SIZE_LABELS.length - 1)];
    }

    public static void cycleSize() {
        // Wraps 3 back to 0 (Synced).
        wheelSizeMode = (wheelSizeMode + 1) % SIZE_LABELS.length;
    }

    /** Use circles instead of sectors. */
    public static boolean circleTheme = false;

    /** Play sound when switching slots in the wheel. */
    public static boolean slotSound = true;

    public static String themeLabel() {
        return circleTheme ? "Circles" : "Sectors";
    }

    public static void cycleTheme() {
        circleTheme = !circleTheme;
    }
}
