// Stand-in for Forge 1.20.1 net.minecraftforge.client.ChunkRenderTypeSet (plain, not the game).
package net.minecraftforge.client;

import java.util.List;
import net.minecraft.client.renderer.RenderType;

public final class ChunkRenderTypeSet {
    private final List<RenderType> types;

    private ChunkRenderTypeSet(List<RenderType> types) { this.types = types; }

    public static ChunkRenderTypeSet of(RenderType... types) { return new ChunkRenderTypeSet(List.of(types)); }

    public List<RenderType> asList() { return types; }
}
