// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.EntityRenderer (plain, not the game).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    // Abstract here: the stand-in has no camera to cull against, so each renderer decides.
    public abstract boolean m_5523_(T entity, Frustum camera, double camX, double camY, double camZ);

    public abstract ResourceLocation m_5478_(T entity);
}
