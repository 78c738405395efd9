// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.Tag (plain, not the game).
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    Tag m_6426_();
    void m_6434_(DataOutput out) throws IOException;
}
