// Stand-in for Minecraft 1.21 CompoundTag: strings and ints are held as they are.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();

    public void put(String key, Tag tag) { tags.put(key, tag); }
    public void putString(String key, String value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public int getInt(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * Ignores type; Minecraft gives an empty list on a type mismatch.
     */
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag t ? t : new ListTag(); }
}
