// Stand-in for Forge 1.20.1 net.minecraftforge.client.model.data.ModelData (plain, not the game).
package net.minecraftforge.client.model.data;

public final class ModelData {
}
