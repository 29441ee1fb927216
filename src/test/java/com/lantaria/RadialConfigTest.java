/*
 * Checks that RadialConfig settings survive a trip through config/lantaria.properties, which is
 * resolved against the working directory. The first load writes the defaults, and a save followed
 * by a load restores changed values. A non-numeric size leaves the mode unchanged, and
 * getWheelScale maps each size mode to a scale. All tests share the file and the static fields, so
 * each one sets what it later reads.
 */
package com.lantaria;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class RadialConfigTest {

    static final Path FILE = Path.of("config/lantaria.properties");

    @Test
    void theFirstLoadWritesTheDefaultsAndTheNextReadsWhatWasSaved() throws IOException {
        // Deleting the file first makes load find nothing, and the test expects it to write all
        // four defaults.
        Files.deleteIfExists(FILE);
        RadialConfig.load();
        String written = Files.readString(FILE);
        for (String line : new String[] {"showVanillaHotbar=false", "wheelSizeMode=0", "circleTheme=false", "slotSound=true"})
            assertTrue(written.contains(line), line);

        RadialConfig.showVanillaHotbar = true;
        RadialConfig.wheelSizeMode = 3;
        RadialConfig.circleTheme = true;
        RadialConfig.slotSound = false;
        RadialConfig.save();
        // Every field goes back to its default before loading, so the asserts can pass only if the
        // values came from the file.
        RadialConfig.showVanillaHotbar = false;
        RadialConfig.wheelSizeMode = 0;
        RadialConfig.circleTheme = false;
        RadialConfig.slotSound = true;
        RadialConfig.load();
        assertTrue(RadialConfig.showVanillaHotbar);
        assertEquals(3, RadialConfig.wheelSizeMode);
        assertTrue(RadialConfig.circleTheme);
        assertFalse(RadialConfig.slotSound);
    }

    @Test
    void aNonNumericWheelSizeKeepsTheModeAndTheOtherSettingsStillLoad() throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "wheelSizeMode=big\ncircleTheme=true\nslotSound=false\n");
        // Mode 2 is set first so the test can tell that load kept the old value after "big",
        // rather than resetting it to 0.
        RadialConfig.wheelSizeMode = 2;
        RadialConfig.load();
        assertEquals(2, RadialConfig.wheelSizeMode);
        assertTrue(RadialConfig.circleTheme);
        assertFalse(RadialConfig.slotSound);
    }

    @Test
    void theWheelScaleFollowsTheSizeMode() {
        float[] fixed = {0.65f, 1.00f, 1.45f};
        for (int mode = 1; mode <= 3; mode++) {
            RadialConfig.wheelSizeMode = mode;
            assertEquals(fixed[mode - 1], RadialConfig.getWheelScale(4));
        }
        // Modes 1 to 3 ignore the argument, while mode 0 depends on it: 4 gives 1.8.
        RadialConfig.wheelSizeMode = 0;
        assertEquals(1.8f, RadialConfig.getWheelScale(4), 1e-6);
        assertEquals(0.5f, RadialConfig.getWheelScale(1));       // never below half size
    }
}
