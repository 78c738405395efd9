// Stand-in for Forge 1.20.1 net.minecraftforge.client.ChunkRenderTypeSet (plain, not the game).
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public final class ChunkRenderTypeSet {
    /**
     * The types are dropped here, while Forge keeps them.
     */
    public static ChunkRenderTypeSet of(RenderType... types) { return new ChunkRenderTypeSet(); }
}
