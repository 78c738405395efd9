// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.LightTexture (plain, not the game).
package net.minecraft.client.renderer;

public class LightTexture {
    public static int m_109885_(int block, int sky) { return block << 4 | sky << 20; }
}
