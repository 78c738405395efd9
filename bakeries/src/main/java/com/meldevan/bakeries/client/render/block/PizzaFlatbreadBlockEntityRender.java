/*
 * Draws what a pizza flatbread block entity holds as small items laid flat just above the block.
 * If cheese slot 0 has a stack, that one stack is drawn five times, each copy at a position from
 * getCheeseVec2 and turned by its CHEESE_YP entry. Then each non-empty inventory slot is drawn at
 * its getVec2 position, turned by INVENTORY_YP. Both passes use the same base angle from the
 * block's facing and apply the same steps in the same order: translate, yaw, tilt by 90 degrees,
 * scale.
 */
package com.meldevan.bakeries.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.meldevan.bakeries.block.pizza.PizzaFlatbreadBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PizzaFlatbreadBlockEntityRender implements BlockEntityRenderer<PizzaFlatbreadBlockEntity> {

    /**
     * Extra yaw in degrees for each inventory slot, added to the facing angle so the items do not
     * all point the same way. Its four entries cover slot indices 0 to 3.
     */
    public static final float[] INVENTORY_YP = {15,-20,10,-10};

    /**
     * Extra yaw for each cheese copy. Its five entries match the five copies drawn from cheese
     * slot 0.
     */
    public static final float[] CHEESE_YP = {-23,12,10,-15,5};

    public PizzaFlatbreadBlockEntityRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
	public void m_6922_(PizzaFlatbreadBlockEntity entity, float pPartialTick, PoseStack poseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
		Direction direction = entity.m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122424_();

        if(!entity.getCheeses().getStackInSlot(0).m_41619_()) {
            // Draws the same slot-0 stack five times, so getCheeseVec2 must return at least five
            // offsets. For example, copy 0 is turned to rotation - 23 degrees and copy 1 to
            // rotation + 12.
            for(int i = 0;i < 5;i++) {
                ItemStack cheese = entity.getCheeses().getStackInSlot(0);

                // The int cast keeps only the low 32 bits of the position's long, and that value
                // plus one is passed to the item draw call.
                int posLong = (int) entity.m_58899_().m_121878_();

                float rotation = -direction.m_122435_() - 180;
                Vec2[] offsets = entity.getCheeseVec2();
                poseStack.m_85836_();
                // Lifts each copy 0.0625 above the block origin, with x and z taken from the
                // entity's offset table for that index.
                poseStack.m_85837_(offsets[i].f_82470_, 0.0625, offsets[i].f_82471_);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation + CHEESE_YP[i]));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
                // Cheese is drawn at scale 0.25, slightly larger than the 0.2 used for the other
                // ingredients below.
                poseStack.m_85841_(0.25f, 0.25f, 0.25f);

                if (entity.m_58904_() != null) {
                    Minecraft.m_91087_().m_91291_().m_269128_(cheese, ItemDisplayContext.FIXED, 15728880, pPackedOverlay, poseStack, pBuffer, entity.m_58904_(), posLong + 1);
                }
                poseStack.m_85849_();
            }
        }


        // Slot i uses offsets[i] and INVENTORY_YP[i]. Empty slots are skipped but keep their
        // index, so the other items stay in place when one slot is emptied.
        for (int i = 0; i < entity.getInventory().getSlots(); i++) {
		    ItemStack stackInSlot = entity.getInventory().getStackInSlot(i);

		    if (!stackInSlot.m_41619_()) {

		        int posLong = (int) entity.m_58899_().m_121878_();

		        float rotation = -direction.m_122435_() - 180;
                Vec2[] offsets = entity.getVec2();
		        poseStack.m_85836_(); // Save the current pose
                poseStack.m_85837_(offsets[i].f_82470_, 0.0625, offsets[i].f_82471_);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation + INVENTORY_YP[i]));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
                poseStack.m_85841_(0.2f, 0.2f, 0.2f);

                if (entity.m_58904_() != null) {
                    Minecraft.m_91087_().m_91291_().m_269128_(stackInSlot, ItemDisplayContext.FIXED, 15728880, pPackedOverlay, poseStack, pBuffer, entity.m_58904_(), posLong + 1);
		        }
		        poseStack.m_85849_();
		    }
		}
	}
}
