// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.RenderType (plain, not the game).
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType SOLID = new RenderType(), CUTOUT = new RenderType();

    public static RenderType m_110451_() { return SOLID; }
    public static RenderType m_110463_() { return CUTOUT; }
}
