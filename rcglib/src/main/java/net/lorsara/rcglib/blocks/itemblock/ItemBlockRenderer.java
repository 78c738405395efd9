/*
 * Draws the item stored in an ItemBlockEntity at the centre of its block, the same way an item
 * frame displays its item.
 */
package net.lorsara.rcglib.blocks.itemblock;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;

public class ItemBlockRenderer implements BlockEntityRenderer<ItemBlockEntity> {
    public ItemBlockRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(ItemBlockEntity blockEntity, float partialTick, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        // The push and pop keep the translation from leaking into whatever is drawn next.
        pose.pushPose();
        // Items render around the origin, so they are moved to the block's centre.
        pose.translate(0.5, 0.5, 0.5);
        // An empty stack draws nothing; the seed is fixed at 0.
        Minecraft.getInstance().getItemRenderer().renderStatic(blockEntity.getItem(), ItemDisplayContext.FIXED, light, overlay, pose, buffer, blockEntity.getLevel(), 0);
        pose.popPose();
    }
}
