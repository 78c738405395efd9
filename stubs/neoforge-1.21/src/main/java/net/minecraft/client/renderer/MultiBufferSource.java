// Stand-in for Minecraft 1.21 MultiBufferSource.
package net.minecraft.client.renderer;

/**
 * Minecraft's declares getBuffer(RenderType); this one declares nothing.
 */
public interface MultiBufferSource {}
