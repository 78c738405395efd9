// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.ListTag (plain, not the game): a list of tags (compounds here).
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * A negative index throws here, where the game's list gives an empty compound.
     */
    public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override
    public ListTag m_6426_() {
        ListTag l = new ListTag();
        forEach(t -> l.add(t.m_6426_()));
        return l;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeInt(size());
        for (Tag t : this) {
            out.writeByte(CompoundTag.type(t));
            CompoundTag.write(out, t);
        }
    }

    static ListTag read(DataInput in) throws IOException {
        ListTag l = new ListTag();
        for (int n = in.readInt(); n > 0; n--) l.add((Tag) CompoundTag.read(in, in.readByte()));
        return l;
    }
}
