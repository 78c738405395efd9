/*
 * Renders a MixFoodBlockEntity's foods as a half-size pile, one item above another in the middle
 * of the block, in the order they sit in the list.
 */
package net.lorsara.rcglib.blocks.mixblock;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class MixFoodBlockRenderer implements BlockEntityRenderer<MixFoodBlockEntity> {
    public MixFoodBlockRenderer(BlockEntityRendererProvider.Context context) {}

    // the foods piled up in the middle of the block, half size
    @Override
    public void render(MixFoodBlockEntity blockEntity, float partialTick, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        List<ItemStack> foods = blockEntity.getFoods();
        for (int i = 0; i < foods.size(); i++) {
            pose.pushPose();
            // Each food sits 1/16 of a block above the one before: index 0 at 0.125, index 2 at
            // 0.25.
            pose.translate(0.5, 0.125 + 0.0625 * i, 0.5);
            // Scaling comes after the translation, so the offsets stay in block units and only the
            // item shrinks.
            pose.scale(0.5F, 0.5F, 0.5F);
            // The index serves as the seed, so each food in the pile gets a seed of its own.
            Minecraft.getInstance().getItemRenderer().renderStatic(foods.get(i), ItemDisplayContext.FIXED, light, overlay, pose, buffer, blockEntity.getLevel(), i);
            pose.popPose();
        }
    }
}
