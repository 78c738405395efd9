/*
 * Draws up to two stacks on a wooden tray block entity, turned to its horizontal facing. Slot 0
 * alone sits at its offset. Once slot 1 holds something, both stacks are turned 15 degrees and
 * moved 0.2 to either side along z. When the state's RENDER_BLOCK is set, a block item is drawn
 * from its block's BakedModel; every other stack takes the item path and is raised 0.125.
 * setRender opens a pose that each branch of m_6922_ closes with m_85849_.
 */
package com.meldevan.bakeries.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.meldevan.bakeries.block.wooden_tray.WoodenTrayBlock;
import com.meldevan.bakeries.block.wooden_tray.WoodenTrayBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.items.ItemStackHandler;

public class WoodTrayBlockEntityRender implements BlockEntityRenderer<WoodenTrayBlockEntity> {

    public WoodTrayBlockEntityRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
	public void m_6922_(WoodenTrayBlockEntity entity, float pPartialTick, PoseStack poseStack, MultiBufferSource buffer, int pPackedLight, int packedOverlay) {
		Direction direction = entity.m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122424_();
        ItemStackHandler inventory = entity.getInventory();
		boolean isRenderBlock = entity.m_58900_().m_61143_(WoodenTrayBlock.RENDER_BLOCK);
		ItemStack stack1 = inventory.getStackInSlot(0);
		ItemStack stack2 = inventory.getStackInSlot(1);
        int posLong = (int) entity.m_58899_().m_121878_();
        // Shared by both slots: 15 degrees when slot 1 holds a stack, otherwise 0.
        float rotationOffest=stack2.m_41619_()?0:15f;
        if(!stack1.m_41619_()){
            boolean isBlockItem = stack1.m_41720_() instanceof BlockItem;
            Vec2 itemOff = entity.getItemOffest(0);
            // Block items keep the base angle, minus direction.m_122435_(). Other items get a
            // further 180 degrees. For example, a plain item with slot 1 filled is turned to
            // -m_122435_() - 180 + 15.
            float rotation = isBlockItem?-direction.m_122435_() - 0+rotationOffest:-direction.m_122435_() - 180+rotationOffest;

            // Only a stack drawn as a block model stays at 0. A block item is raised 0.125, like
            // any other item, when RENDER_BLOCK is false.
            float yOffset = isBlockItem&&isRenderBlock?0f:0.125f;
            // Slot 0 moves to -0.2 only when slot 1 is filled, the opposite of slot 1's fixed
            // +0.2.
            float zOffset = 0+(stack2.m_41619_()?0f:-0.2f);
            // setRender leaves a pose open, and the m_85849_ at the end of this branch must run to
            // close it.
            setRender(poseStack, itemOff, yOffset, rotation, zOffset);
            if(entity.m_58904_()!=null){
                // A block item is drawn as a block model only when RENDER_BLOCK is true. Otherwise
                // it takes the item path at item height.
                if(isBlockItem&&isRenderBlock){
                    BlockState state = ((BlockItem)stack1.m_41720_()).m_40614_().m_49966_();
                    BakedModel model = Minecraft.m_91087_().m_91289_().m_110910_(state);
                    setRenderBlockModel(stack1, model, packedOverlay, poseStack, buffer, pPackedLight);
                }else {
                    setRenderItemModel(stack1, entity.m_58904_(), entity.m_58899_(), packedOverlay, poseStack, buffer, posLong);
                }
            }
            poseStack.m_85849_();
        }
        if(!stack2.m_41619_()){
            boolean isBlockItem = stack2.m_41720_() instanceof BlockItem;
            Vec2 itemOff = entity.getItemOffest(1);
            float rotation = isBlockItem?-direction.m_122435_() - 0+rotationOffest:-direction.m_122435_() - 180+rotationOffest;

            float yOffset = isBlockItem&&isRenderBlock?0f:0.125f;
            // Slot 1 always sits at +0.2. It is drawn only when filled, which is also the case in
            // which slot 0 moves to -0.2.
            setRender(poseStack, itemOff, yOffset, rotation, 0.2f);
            if(entity.m_58904_()!=null){
                if(isBlockItem&&isRenderBlock){
                    BlockState state = ((BlockItem)stack2.m_41720_()).m_40614_().m_49966_();
                    BakedModel model = Minecraft.m_91087_().m_91289_().m_110910_(state);
                    setRenderBlockModel(stack2, model, packedOverlay, poseStack, buffer, pPackedLight);
                }else {
                    setRenderItemModel(stack2, entity.m_58904_(), entity.m_58899_(), packedOverlay, poseStack, buffer, posLong);
                }
            }
            poseStack.m_85849_();
        }
	}
    /**
     * Moves to the block centre and rotates before translating by the offset, so the offset, the y
     * lift and the z shift are measured in the rotated frame and turn with the facing. It ends
     * with a 0.5 scale and leaves its m_85836_ open for the caller to close.
     */
    private void setRender(PoseStack poseStack,Vec2 offset,float yOffest,float rotation,float zOffset){
        poseStack.m_85836_();
        poseStack.m_85837_(0.5,0.5,0.5);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(0));
        poseStack.m_252880_(offset.f_82470_,offset.f_82471_+yOffest,zOffset);
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);
    }
    /**
     * Reads light from LevelRenderer.m_109541_ at pos and passes posLong + 1 on, like the other
     * renderers in this package.
     */
    private void setRenderItemModel(ItemStack stack,Level level,BlockPos pos,int packedOverlay,PoseStack poseStack,MultiBufferSource buffer,int posLong){
        Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.FIXED, LevelRenderer.m_109541_(level, pos), packedOverlay, poseStack, buffer, level, posLong + 1);
    }
    /**
     * Uses the caller's pPackedLight, unlike the item path, which reads light from the level.
     */
    private void setRenderBlockModel(ItemStack stack, BakedModel model, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, int pPackedLight){
        Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemDisplayContext.FIXED, false, poseStack, buffer, pPackedLight, packedOverlay, model);
    }
}
