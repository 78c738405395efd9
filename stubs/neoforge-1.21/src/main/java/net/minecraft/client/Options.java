// Stand-in for Minecraft 1.21 Options.
package net.minecraft.client;

public class Options {
    /**
     * Empty here; Minecraft's array holds every key mapping.
     */
    public KeyMapping[] keyMappings = new KeyMapping[0];
}
