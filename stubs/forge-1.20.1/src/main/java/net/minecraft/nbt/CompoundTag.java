// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.CompoundTag (plain, not the game): values are kept as
// Integer/Float/Double/Long/Byte/String or nested tags; write/read give the binary form network buffers carry.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128350_(String key, float v) { tags.put(key, v); }
    public void m_128359_(String key, String v) { tags.put(key, v); }
    /**
     * This returns the new tag; the game's put returns the key's previous value, or null.
     */
    public Tag m_128365_(String key, Tag v) { tags.put(key, v); return v; }
    public void m_128405_(String key, int v) { tags.put(key, v); }
    public void m_128379_(String key, boolean v) { tags.put(key, (byte) (v ? 1 : 0)); }
    public void m_128356_(String key, long v) { tags.put(key, v); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }
    private Number num(String key) { return tags.get(key) instanceof Number n ? n : 0; }
    public int m_128451_(String key) { return num(key).intValue(); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public long m_128454_(String key) { return num(key).longValue(); }
    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * This ignores type; the game returns an empty list when a non-empty stored list holds another
     * element type.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    // merge: compounds merge into compounds, anything else is copied over.
    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((k, v) -> tags.put(k, v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine ? mine.m_128391_(c) : v instanceof Tag t ? t.m_6426_() : v));
        return this;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return c;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            out.writeByte(type(e.getValue()));
            out.writeUTF(e.getKey());
            write(out, e.getValue());
        }
        out.writeByte(0);
    }

    static int type(Object v) {
        return v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5
                : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof ListTag ? 9 : 10;
    }

    static void write(DataOutput out, Object v) throws IOException {
        if (v instanceof Tag t) t.m_6434_(out);
        else if (v instanceof Byte b) out.writeByte(b);
        else if (v instanceof Integer i) out.writeInt(i);
        else if (v instanceof Long l) out.writeLong(l);
        else if (v instanceof Float f) out.writeFloat(f);
        else if (v instanceof Double d) out.writeDouble(d);
        else out.writeUTF((String) v);
    }

    /**
     * Short and array tags, types 2, 7, 11 and 12, which the game reads, throw here.
     */
    static Object read(DataInput in, int type) throws IOException {
        return switch (type) {
            case 1 -> in.readByte();
            case 3 -> in.readInt();
            case 4 -> in.readLong();
            case 5 -> in.readFloat();
            case 6 -> in.readDouble();
            case 8 -> in.readUTF();
            case 9 -> ListTag.read(in);
            case 10 -> read(in);
            default -> throw new IOException("Unknown tag type " + type);
        };
    }

    /**
     * There is no size quota or depth limit here, unlike the game's reader, which throws past
     * either.
     */
    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        for (int t; (t = in.readByte()) != 0; ) {
            String key = in.readUTF();
            c.tags.put(key, read(in, t));
        }
        return c;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
