/*
 * Draws a blender block entity with one shared BlenderModel. Each frame the pose is raised and
 * flipped, the upper part tilts with the entity's progress, and a spin from its other progress
 * value goes to the head, or to the whole model when the April-fools flag is set.
 */
package com.meldevan.bakeries.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.meldevan.bakeries.BakeriesMod;
import com.meldevan.bakeries.block.blender.BlenderBlockEntity;
import com.meldevan.bakeries.client.model.BlenderModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class BlenderRenderer implements IBBlockEntityRenderer<BlenderBlockEntity> {

    /**
     * One instance serves every blender this renderer draws, so the part rotations must be set
     * again before each draw.
     */
    private final BlenderModel<?> model;

    public static final ResourceLocation TEXTURE = new ResourceLocation("bakeries", "textures/entity/blender.png");

    public BlenderRenderer(BlockEntityRendererProvider.Context context) {
        model = new BlenderModel<>(context.m_173582_(BlenderModel.BLENDER));
    }

    @Override
    public void startRender(@NotNull BlenderBlockEntity blender, float partialTick, @NotNull PoseStack poseStack,
                            @NotNull MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // Paired with the pop at the end of the method, so these transforms do not reach later
        // draws.
        poseStack.m_85836_();
        poseStack.m_252880_(0.0f,1.5f,0.0f);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0f));
        poseStack.m_85841_(0.9995f, 0.9995f, 0.9995f);
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110458_(TEXTURE));
        // Progress times -25 degrees: a progress of 1 tilts the part by about -0.436 rad.
        model.getUp().f_104203_ = (float) Math.toRadians(blender.getProgress(partialTick) * -25.0f);
        if(!BakeriesMod.aprilFoolsDay) {
            // One full turn per unit: a value of 0.5 gives π radians.
            model.getHead().f_104204_ = (float) Math.toRadians(blender.getRprogress(partialTick) * 360.0f);
        }else{
            model.getAll().f_104204_ = (float) Math.toRadians(blender.getRprogress(partialTick) * 360.0f);
        }
        model.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
        poseStack.m_85849_();
    }
}
