// Stand-in for Forge 1.20.1 net.minecraftforge.common.extensions.IForgeMenuType (plain, not Forge): a menu type whose
// client copy is built from the extra data the server sends; no client screen is stood in, so the factory is not kept.
package net.minecraftforge.common.extensions;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>();
    }
}
