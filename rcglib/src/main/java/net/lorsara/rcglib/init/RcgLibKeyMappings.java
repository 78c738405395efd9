/*
 * Declares the place-item key, defaulting to V in the mod's main category, and appends it to the
 * client's key options during client setup; the class subscribes only on the client.
 */
package net.lorsara.rcglib.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;
import net.lorsara.rcglib.utils.UtilTranslatable;

import org.apache.commons.lang3.ArrayUtils;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class RcgLibKeyMappings {

    public static final String MAIN_MOD = UtilTranslatable.setCategory("rcg_lib","main");

    /**
     * Built when the class loads, so it exists before setup registers it and before the input
     * handler reads it.
     */
    public static final KeyMapping PLACE_ITEM_KEY = create("place_item", MAIN_MOD, InputConstants.KEY_V);

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        registerKeyBinding(PLACE_ITEM_KEY);
    }

    /**
     * The overloads differ only in which KeyMapping constructor they call; each builds the
     * translation name from the mod id and the given name.
     */
    private static KeyMapping create(String name, KeyConflictContext type, KeyModifier defaultModifier, InputConstants.Type inputType, String classifier, int defaultKeyCode) {
        return new KeyMapping(UtilTranslatable.setKeyMapping("rcg_lib",name), type, defaultModifier, inputType, defaultKeyCode, classifier);
    }

    private static KeyMapping create(String name, String classifier, int defaultKeyCode){
        return new KeyMapping(UtilTranslatable.setKeyMapping("rcg_lib",name),defaultKeyCode,classifier);
    }

    private static KeyMapping create(String name, String classifier, InputConstants.Type inputType, int defaultKeyCode){
        return new KeyMapping(UtilTranslatable.setKeyMapping("rcg_lib",name),inputType,defaultKeyCode,classifier);
    }

    /**
     * ArrayUtils.add returns a new array with the key at the end, and that array replaces the
     * options array; synchronized keeps concurrent calls from losing an append. Each call appends
     * again, with no check for a key already present.
     */
    public synchronized static void registerKeyBinding(KeyMapping key) {
        Minecraft.getInstance().options.keyMappings = ArrayUtils.add(Minecraft.getInstance().options.keyMappings, key);
    }

}
