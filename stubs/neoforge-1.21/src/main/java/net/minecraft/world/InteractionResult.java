// Stand-in for Minecraft 1.21 InteractionResult.
package net.minecraft.world;

/**
 * Only two of the game's values; CONSUME and FAIL are absent.
 */
public enum InteractionResult {
    SUCCESS, PASS;

    public boolean consumesAction() { return this == SUCCESS; }
}
