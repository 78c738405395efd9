// Stand-in for Minecraft 1.20.1 net.minecraft.client.resources.model.BakedModel with Forge's IForgeBakedModel defaults (plain, not the game).
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

public interface BakedModel {
    List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random);
    boolean m_7541_();
    boolean m_7539_();
    boolean m_7547_();
    boolean m_7521_();
    TextureAtlasSprite m_6160_();
    ItemTransforms m_7442_();
    ItemOverrides m_7343_();

    // Defaults: the solid layer, as for blocks no render layer was set for.
    default ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource random, ModelData data) {
        // This ignores the state, whereas Forge's default looks up the state's set layer, so
        // cutout blocks differ.
        return ChunkRenderTypeSet.of(RenderType.m_110451_());
    }

    /**
     * Forge's default derives a render type from the stack instead.
     */
    default List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) { return List.of(RenderType.m_110451_()); }
}
