/*
 * Renders the stack in slot 0 of a cake box's inventory and draws nothing when the slot is empty.
 * Custom cake items go to CustomCakeRenderer.renderCake with their part ids. Any other item is
 * posed at the block centre, turned against the block's facing and halved in size. It is then
 * drawn as its block's default-state model if it is a BlockItem, or as a fixed-context item
 * otherwise.
 */
package com.meldevan.bakeries.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.meldevan.bakeries.block.cake_box.CakeBoxBlockEntity;
import com.meldevan.bakeries.item.CustomCakeItem;

import java.util.List;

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

public class CakeBoxBlockEntityRender implements BlockEntityRenderer<CakeBoxBlockEntity> {
    public CakeBoxBlockEntityRender(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(CakeBoxBlockEntity entity, float pPartialTick, PoseStack poseStack, MultiBufferSource buffer, int pPackedLight, int packedOverlay) {
        // The opposite of the direction in the state's f_61374_ property; it sets the item
        // rotation below.
        Direction direction = entity.m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122424_();
        ItemStackHandler inventory = entity.getInventory();
        ItemStack stack = inventory.getStackInSlot(0);
        // The packed block position truncated to int, passed plus one as the last argument of the
        // item render call.
        int posLong = (int)entity.m_58899_().m_121878_();
        float offset =0;
        if(!stack.m_41619_()){
            if(stack.m_41720_() instanceof CustomCakeItem){
                List<String> partIds = CustomCakeItem.getPartIds(stack);
                CustomCakeRenderer.renderCake(partIds,entity.m_58904_(),entity.m_58900_(),entity.m_58899_(),direction,pPartialTick,poseStack,buffer,pPackedLight,packedOverlay,false,null);
            }else{
                boolean isBlockItem = stack.m_41720_() instanceof BlockItem;
                Vec2 itemOff = new Vec2(0,-0.315f);
                // Non-block items turn 180° further: if m_122435_ gives 90, a block item turns
                // -90° and any other item -270°.
                float rotation = isBlockItem ? -direction.m_122435_() - 0 + offset : -direction.m_122435_() - 180 + offset;
                // Non-block items sit 0.125 higher, so their final y offset is -0.19 instead of
                // -0.315.
                float y = isBlockItem ? 0 : 0.125F;
                setRender(poseStack, itemOff, y, rotation);
                // Without a level nothing is drawn, but the pose pushed by setRender is still
                // popped below.
                if(entity.m_58904_() != null){
                    if(isBlockItem) {
                        BlockState state = ((BlockItem) stack.m_41720_()).m_40614_().m_49966_();
                        BakedModel model = Minecraft.m_91087_().m_91289_().m_110910_(state);
                        setRenderBlockModel(stack,model,packedOverlay,poseStack,buffer,pPackedLight);
                    }else {
                        setRenderItemModel(stack,entity.m_58904_(),entity.m_58899_(),packedOverlay,poseStack,buffer,posLong);
                    }
                }
                poseStack.m_85849_();
            }
        }
    }
    /**
     * Pushes a pose that the caller must pop. The offset follows the rotation, so it moves along
     * the rotated axes. Scaling comes last, so it does not shrink the offset.
     */
    private void setRender(PoseStack poseStack, Vec2 offset, float y, float rotation){
        poseStack.m_85836_();
        poseStack.m_85837_(0.5,0.5,0.5);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(0.0F));
        poseStack.m_252880_(offset.f_82470_, offset.f_82471_ + y, 0.0f);
        poseStack.m_85841_(0.5f,0.5f,0.5f);
    }
    private void setRenderItemModel(ItemStack stack, Level level, BlockPos pos,int packedOverlay, PoseStack poseStack,MultiBufferSource buffer, int posLong){
        // Light comes from the level at the box position; only the block-model path uses the
        // packed light handed to the renderer.
        Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.FIXED, LevelRenderer.m_109541_(level, pos),packedOverlay, poseStack, buffer,level,posLong+1);
    }
    private void setRenderBlockModel(ItemStack stack, BakedModel model,int packedOverlay, PoseStack poseStack,MultiBufferSource buffer, int pPackedLight){
        Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemDisplayContext.FIXED, false, poseStack, buffer, pPackedLight, packedOverlay, model);
    }
}
