// Stand-in for Forge 1.20.1 net.minecraftforge.fml.ModList (plain, not Forge): the loaded @Mod ids, plus any id in the
// comma-separated system property standin.mods (how a run says another mod is present).
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> modIds = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId) || Arrays.asList(System.getProperty("standin.mods", "").split(",")).contains(modId);
    }
}
