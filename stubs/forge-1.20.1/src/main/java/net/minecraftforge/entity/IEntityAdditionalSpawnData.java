// Stand-in for Forge 1.20.1 net.minecraftforge.entity.IEntityAdditionalSpawnData (plain, not Forge).
package net.minecraftforge.entity;

import net.minecraft.network.FriendlyByteBuf;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(FriendlyByteBuf buffer);
    void readSpawnData(FriendlyByteBuf buffer);
}
