package com.meldevan.bakeries.init;

import com.meldevan.bakeries.api.block.BakeriesWorkMenu;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The menu factory casts twice, so the block entity at the sent position must be a MenuProvider
 * whose menu is a BakeriesWorkMenu, or opening throws.
 */
public class BakeriesMenuTypes {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "bakeries");

    // The client rebuilds the menu from its own copy of the block entity at the position the server sends.
    public static final RegistryObject<MenuType<BakeriesWorkMenu>> WORK_MENU = REGISTRY.register("work_menu", () -> IForgeMenuType.create(
            (id, inventory, data) -> (BakeriesWorkMenu) ((MenuProvider) inventory.f_35978_.m_9236_().m_7702_(data.m_130135_())).m_7208_(id, inventory, inventory.f_35978_)));
}
