// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.MenuType (plain, not the game): the kind of a menu.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = register("generic_9x3");
    public static final MenuType<HopperMenu> HOPPER = register("hopper");

    private static <T extends AbstractContainerMenu> MenuType<T> register(String id) {
        return BuiltInRegistries.MENU.register(new ResourceLocation(id), new MenuType<>());
    }
}
