// Stand-in for NeoForge 1.21 FMLEnvironment: the loader sets dist.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
