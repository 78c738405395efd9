// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.culling.Frustum (plain, not the game).
package net.minecraft.client.renderer.culling;

public class Frustum {}
