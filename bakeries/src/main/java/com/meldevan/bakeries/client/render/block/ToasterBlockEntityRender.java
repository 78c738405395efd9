/*
 * Draws up to two items in a toaster block entity, side by side, at points that depend on the
 * block's FACING. The items rise as the entity's progress grows. transformPositionByDirection
 * picks one of four fixed two-entry tables, and the slot index picks the entry within it. For each
 * item the transform is built in this order: translate, then the inherited oppositeY, then a 0.5
 * scale. The item is then drawn with light read from the level at the block's position.
 */
package com.meldevan.bakeries.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.meldevan.bakeries.block.toaster.ToasterBlock;
import com.meldevan.bakeries.block.toaster.ToasterBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class ToasterBlockEntityRender implements IBBlockEntityRenderer<ToasterBlockEntity> {

    public ToasterBlockEntityRender(BlockEntityRendererProvider.Context context) {
    }

    /**
     * A shared scale constant for this renderer.
     */
    private static final float SIZE = 0.03125F;


    /**
     * Entries are indexed by item slot. North and south list the same two points in reverse order,
     * as do east and west, so slot 0 swaps sides when the facing turns 180 degrees.
     */
    private static final Vec2[] north = new Vec2[]{
            new Vec2(0.5f, 0.59375f),
            new Vec2(0.5f, 0.40625f)
    };
    private static final Vec2[] south = new Vec2[]{
            new Vec2(0.5f, 0.40625f),
            new Vec2(0.5f, 0.59375f),
    };
    private static final Vec2[] east = new Vec2[]{
            new Vec2(0.40625f, 0.5f),
            new Vec2(0.59375f, 0.5f)
    };
    private static final Vec2[] west = new Vec2[]{
            new Vec2(0.59375f, 0.5f),
            new Vec2(0.40625f, 0.5f)
    };

    /**
     * Only the four horizontal facings have tables. Any other facing returns an empty array, so
     * indexing the result by slot needs a horizontal FACING.
     */
    private Vec2[] transformPositionByDirection(Direction direction) {
		return switch (direction) {
			case NORTH -> north;
			case EAST -> east;
			case SOUTH -> south;
			case WEST -> west;
			default -> new Vec2[0];
		};
	}

    @Override
    public void startRender(@NotNull ToasterBlockEntity be, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int pPackedLight, int pPackedOverlay) {
        // Fixed at two slots to match the two entries in each position table.
        for (int itemIndex = 0; itemIndex < 2; itemIndex++) {
            ItemStackHandler items = be.getItems();
            ItemStack stackInSlot = items.getStackInSlot(itemIndex);
            if (stackInSlot.m_41619_()) {
                continue;
            }

            int posLong = (int) be.m_58899_().m_121878_();
            poseStack.m_85836_();
            // Each slot takes its per-facing position, the two 0.1875 apart across the centre.
            Vec2 position = transformPositionByDirection(be.m_58900_().m_61143_(ToasterBlock.FACING))[itemIndex];
            // Height rises linearly with progress. Progress 0 gives 0.5, and progress 0.4 gives
            // 0.5 + 0.1 = 0.6.
            poseStack.m_85837_(position.f_82470_, 0.5 + 0.25 * be.getProgress(partialTick), position.f_82471_);
            // Runs after the translation and before the scale, so it works in the already-placed
            // frame at full size.
            oppositeY(be, partialTick, poseStack, multiBufferSource, pPackedLight, pPackedOverlay);
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
            if (be.m_58904_() != null) {
                // Light comes from LevelRenderer.m_109541_ for this level and position rather than
                // from pPackedLight.
                Minecraft.m_91087_().m_91291_().m_269128_(stackInSlot, ItemDisplayContext.FIXED,
                        LevelRenderer.m_109541_(be.m_58904_(), be.m_58899_()),
                        pPackedOverlay, poseStack, multiBufferSource, be.m_58904_(), posLong + 1);
            }
            poseStack.m_85849_();
        }
    }
}
