// Stand-in for Minecraft 1.20.1 net.minecraft.util.GsonHelper (plain, not the game).
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import org.apache.commons.lang3.StringUtils;

public class GsonHelper {
    public static boolean m_13900_(JsonObject json, String name) {
        return json != null && json.get(name) != null;
    }

    public static boolean m_13885_(JsonObject json, String name) {
        return m_13900_(json, name) && json.get(name).isJsonArray();
    }

    public static String m_13906_(JsonObject json, String name) {
        JsonElement e = need(json, name, "a string");
        if (e.isJsonPrimitive()) return e.getAsString();
        throw wrong(name, "a string", e);
    }

    public static int m_13927_(JsonObject json, String name) {
        JsonElement e = need(json, name, "a Int");
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt();
        throw wrong(name, "a Int", e);
    }

    public static int m_13824_(JsonObject json, String name, int fallback) {
        return json.has(name) ? m_13927_(json, name) : fallback;
    }

    public static JsonObject m_13930_(JsonObject json, String name) {
        return m_13918_(need(json, name, "a JsonObject"), name);
    }

    public static JsonObject m_13918_(JsonElement e, String name) {
        if (e.isJsonObject()) return e.getAsJsonObject();
        throw wrong(name, "a JsonObject", e);
    }

    public static JsonArray m_13933_(JsonObject json, String name) {
        JsonElement e = need(json, name, "a JsonArray");
        if (e.isJsonArray()) return e.getAsJsonArray();
        throw wrong(name, "a JsonArray", e);
    }

    private static JsonElement need(JsonObject json, String name, String kind) {
        if (json.has(name)) return json.get(name);
        throw new JsonSyntaxException("Missing " + name + ", expected to find " + kind);
    }

    private static JsonSyntaxException wrong(String name, String kind, JsonElement e) {
        String s = StringUtils.abbreviateMiddle(String.valueOf(e), "...", 10);
        // A JSON string is shown only by its shortened text here, without the game's "a string
        // (…)" wording.
        String type = e.isJsonNull() ? "null (json)" : e.isJsonArray() ? "an array (" + s + ")" : e.isJsonObject() ? "an object (" + s + ")"
                : e.getAsJsonPrimitive().isNumber() ? "a number (" + s + ")" : e.getAsJsonPrimitive().isBoolean() ? "a boolean (" + s + ")" : s;
        return new JsonSyntaxException("Expected " + name + " to be " + kind + ", was " + type);
    }
}
