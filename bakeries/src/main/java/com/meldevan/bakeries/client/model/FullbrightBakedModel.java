/*
 * Wraps another baked model and rebuilds every quad it returns, giving quads with a lit texture
 * full brightness. m_213637_ maps each quad of the wrapped model through modifyQuadLight, which
 * copies the vertex data, overwrites each vertex's light entry when the sprite path matches, and
 * builds a new quad. Most queries pass to the wrapped model, but item render types and m_7541_ are
 * fixed here.
 */
package com.meldevan.bakeries.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FullbrightBakedModel implements BakedModel {
    /**
     * Source of every quad and of all delegated properties; the constructor stores it without a
     * null check.
     */
    private final BakedModel original;

    public FullbrightBakedModel(BakedModel original) {
        this.original = original;
    }

    // Quads whose sprite path contains "lit" get full block and sky light on every vertex
    private BakedQuad modifyQuadLight(BakedQuad quad) {
        TextureAtlasSprite sprite = quad.m_173410_();
        // The copy leaves the wrapped model's own quad arrays unchanged; lit or not, every quad
        // comes back as a new BakedQuad over this copy.
        int[] vertexData = quad.m_111303_().clone();
        // A substring test, so "lit" matches anywhere in the path, not only as a whole word.
        boolean lit = sprite.m_245424_().m_246162_().m_135815_().contains("lit");
        if (lit) {
            // Each vertex takes 8 ints, with the packed light at index 6, so a 32-int quad has 4
            // vertices and writes offsets 6, 14, 22 and 30.
            int vertices = vertexData.length / 8;
            for (int i = 0; i < vertices; i++) {
                int lightOffset = i * 8 + 6;
                vertexData[lightOffset] = LightTexture.m_109885_(15, 15);
            }
        }
        // Lit quads skip directional darkening too; the others keep their own shading.
        return new BakedQuad(vertexData, quad.m_111305_(), quad.m_111306_(),
                quad.m_173410_(), !lit && quad.m_111307_());
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource randomSource) {
        List<BakedQuad> originalQuads = original.m_213637_(state, side, randomSource);
        // An empty list is returned as it is, which skips the allocation.
        if(originalQuads.isEmpty()) {
            return originalQuads;
        }
        List<BakedQuad> newQuads = new ArrayList<>(originalQuads.size());
        for (BakedQuad quad : originalQuads) {
            newQuads.add(modifyQuadLight(quad));
        }
        return newQuads;
    }


    @Override
    public ChunkRenderTypeSet getRenderTypes(@NotNull BlockState state, @NotNull RandomSource rand, @NotNull ModelData data) {
        return original.getRenderTypes(state, rand, data);
    }

    @Override
    public List<RenderType> getRenderTypes(ItemStack itemStack, boolean fabulous) {
        // Items always get this single render type, whatever the wrapped model reports.
        return List.of(RenderType.m_110463_());
    }

    @Override
    public boolean m_7541_() {
        return false;
    }

    @Override public boolean m_7539_() { return original.m_7539_(); }

    @Override public boolean m_7547_() { return original.m_7547_(); }

    @Override public boolean m_7521_() { return original.m_7521_(); }

    @Override public ItemTransforms m_7442_() { return original.m_7442_(); }

    @Override public TextureAtlasSprite m_6160_() {
        return original.m_6160_();
    }

    @Override
    public ItemOverrides m_7343_() {
        return original.m_7343_();
    }
}
