/*
 * Registers a mod entrypoint whose initializer does nothing.
 */
package com.lantaria;

import net.fabricmc.api.ModInitializer;

public class RadialHotbarMod implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
