/*
 * Draws the one item in a stone kiln's slot 0, held above the block centre. The item grows with
 * the entity's getSize and spins with its getProgress. Nothing is drawn when the kiln reports
 * empty or when slot 0 is empty. A BlockItem is drawn from the BakedModel of a state of its block,
 * and any other item goes through the plain item path.
 */
package com.meldevan.bakeries.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.meldevan.bakeries.block.stone_kiln.StoneKilnBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemStackHandler;

@OnlyIn(Dist.CLIENT)
public class StoneKilnBlockEntityRender implements BlockEntityRenderer<StoneKilnBlockEntity> {

    public StoneKilnBlockEntityRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
	public void m_6922_(StoneKilnBlockEntity entity, float pPartialTick, PoseStack poseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
		Direction direction = entity.m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122424_();

		ItemStackHandler inventory = entity.getInventory();
		ItemStack stack = inventory.getStackInSlot(0);
        int posLong = (int) entity.m_58899_().m_121878_();
		// Returns before m_85836_ is called, so this path has no open pose to close with m_85849_.
		if (entity.isEmpty() || stack.m_41619_()) {
			return;
		}

		boolean isBlockItem = stack.m_41720_() instanceof BlockItem;
		float rotation = -direction.m_122435_() - 180;
		float size = 0.5f;
		float addSize = entity.getSize();

		poseStack.m_85836_();
        // Height and scale both grow with getSize. With getSize 0.2, the height is 0.63125 + 0.05
        // = 0.68125 and the scale is 0.5 + 0.2 = 0.7.
        double height = 0.63125 + addSize / 4.0F;
		poseStack.m_85837_(0.5, height, 0.5);
		// The spin follows progress, interpolated by the partial tick, on top of the facing angle.
		// Progress 0.5 adds 90 degrees and progress 1 adds 180.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation + 180 * entity.getProgress(pPartialTick)));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(0));
        poseStack.m_85841_(size + addSize, size + addSize, size + addSize);

        if (entity.m_58904_() != null) {
            // Both paths are given the fixed constant 15728880 rather than pPackedLight. Only the
            // block path receives a model looked up through m_110910_.
            if (isBlockItem) {
                BlockState state = ((BlockItem) stack.m_41720_()).m_40614_().m_49966_();
                BakedModel model = Minecraft.m_91087_().m_91289_().m_110910_(state);
                Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemDisplayContext.FIXED, false, poseStack, pBuffer, 15728880, pPackedOverlay, model);
            } else {
                Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.FIXED, 15728880, pPackedOverlay, poseStack, pBuffer, entity.m_58904_(), posLong + 1);
		    }
		}
		poseStack.m_85849_();
	}
}
