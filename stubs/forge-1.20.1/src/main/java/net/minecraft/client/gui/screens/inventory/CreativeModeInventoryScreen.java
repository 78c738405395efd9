// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen (plain, not the game).
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen {
    public static class ItemPickerMenu {}
}
