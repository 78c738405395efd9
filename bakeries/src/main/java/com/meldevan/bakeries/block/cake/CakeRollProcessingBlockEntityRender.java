/*
 * Draws the items held by a CakeRollProcessingBlockEntity on its block, but only while the ROLL
 * property is false. For each non-empty slot it saves the pose and moves to the block centre just
 * above the base. It turns to the opposite of the block's facing, lays the item flat, shifts it by
 * the entity's per-slot offset and scales it down before handing it to the item renderer.
 */
package com.meldevan.bakeries.block.cake;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.items.ItemStackHandler;

public class CakeRollProcessingBlockEntityRender implements BlockEntityRenderer<CakeRollProcessingBlockEntity> {

    /**
     * The context is not stored, so the renderer keeps no state of its own.
     */
    public CakeRollProcessingBlockEntityRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(CakeRollProcessingBlockEntity blockEntity, float pPartialTick, PoseStack poseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        BlockState blockState = blockEntity.m_58900_();
        if(!blockState.m_61143_(CakeRollProcessingBlock.ROLL)){
            // Rotation uses the opposite of the block's f_61374_ direction, negated as an angle
            // below.
            Direction direction = blockEntity.m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122424_();
            ItemStackHandler inventory = blockEntity.getInventory();
            // The position's m_121878_ value is cast to int; setRenderItemModel adds one and
            // passes it as the renderer's last argument, the same for every slot of this block.
            int posLong = (int) blockEntity.m_58899_().m_121878_();
            for(int i = 0; i < inventory.getSlots(); ++i) {
                ItemStack stackInSlot = inventory.getStackInSlot(i);
                if(!stackInSlot.m_41619_()) {
                    // Each push is paired with the pop after rendering, so one slot's transforms
                    // never carry into the next.
                    poseStack.m_85836_();
                    Vec2 itemOff = blockEntity.getItemOffest(i);
                    // Order matters: centre, turn about Y, tip -90 about X, then offset; since the
                    // offset comes after the tip, its x and y move the item within the tipped
                    // plane, not along world x and y.
                    poseStack.m_85837_(0.5,0.1865,0.5);
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(-direction.m_122435_()));
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
                    poseStack.m_85837_(itemOff.f_82470_,itemOff.f_82471_,0.0);
                    // Items are drawn at 0.285 of their normal size.
                    poseStack.m_85841_(0.285F, 0.285F, 0.285F);
                    setRenderItemModel(stackInSlot, blockEntity.m_58904_(), blockEntity.m_58899_(), pPackedOverlay, poseStack,
                            pBuffer, posLong);
                    poseStack.m_85849_();
                }
            }
        }
    }

    private void setRenderItemModel(ItemStack stackInSlot, Level pLevel, BlockPos blockPos, int pPackedOverlay, PoseStack poseStack, MultiBufferSource pBuffer, int posLong) {
        // Light comes from LevelRenderer.m_109541_ at the block position, not from the
        // pPackedLight given to m_6922_; the overlay is passed through.
        Minecraft.m_91087_().m_91291_().m_269128_(stackInSlot, ItemDisplayContext.FIXED, LevelRenderer.m_109541_(pLevel, blockPos), pPackedOverlay, poseStack, pBuffer, pLevel, posLong + 1);
    }
}
