// Stand-in for Minecraft 1.21 InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_V = 86;

    /**
     * Empty here; Minecraft's Type has KEYSYM, SCANCODE and MOUSE.
     */
    public enum Type {}
}
