// Stand-in for Minecraft's PositionedSoundInstance (class_1109): a sound with a pitch and a volume.
package net.minecraft;

public record class_1109(class_3414 sound, float pitch, float volume) implements class_1113 {

    /** master: a UI sound. */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, pitch, volume);
    }
}
