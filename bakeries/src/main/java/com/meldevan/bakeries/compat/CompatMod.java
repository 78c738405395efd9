package com.meldevan.bakeries.compat;

import net.minecraftforge.fml.ModList;

public class CompatMod {
    /**
     * Stays false until init runs, so any check made earlier treats the mod as absent.
     */
    public static boolean KALEIDOSCOPE_COOKERY;

    /**
     * Run at common setup, once the mod list exists.
     */
    public static void init() {
        KALEIDOSCOPE_COOKERY = ModList.get().isLoaded("kaleidoscopecookery");
    }
}
