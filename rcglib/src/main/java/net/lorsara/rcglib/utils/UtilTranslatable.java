/*
 * Builds key-binding translation keys: setCategory("rcg_lib", "main") gives
 * key.categories.rcg_lib.main, and setKeyMapping("rcg_lib", "place_item") gives
 * key.rcg_lib.place_item.
 */
package net.lorsara.rcglib.utils;

public class UtilTranslatable {
    public static String setCategory(String modid, String name) {
        return "key.categories." + modid + "." + name;
    }

    public static String setKeyMapping(String modid, String name) {
        return "key." + modid + "." + name;
    }
}
