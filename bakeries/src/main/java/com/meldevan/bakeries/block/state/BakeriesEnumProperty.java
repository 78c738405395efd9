/*
 * A one-value enum for block state properties, named in lower case with the root locale, so
 * ONE_SHAPE serializes as one_shape.
 */
package com.meldevan.bakeries.block.state;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum BakeriesEnumProperty implements StringRepresentable {
    ONE_SHAPE;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
