package com.meldevan.bakeries.util.measurer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

public class ClientUtilsMeasurer implements IUtilsMeasurer {
    /**
     * How many leading characters of text fit in width pixels of the client font.
     */
    public int getLength(String text, int width) {
        // Reads the client instance, so this must run only on the client.
        Font font = Minecraft.m_91087_().f_91062_;
        // Grows the prefix one character at a time. It returns 0 if the first character is already
        // wider than width, and text.length() if everything fits.
        int n = 0;
        while (n < text.length() && font.m_92895_(text.substring(0, n + 1)) <= width) n++;
        return n;
    }
}
