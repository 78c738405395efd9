/*
 * Salt water's fluid type, built from FluidType's default properties unchanged.
 */
package com.meldevan.bakeries.fluid;

import net.minecraftforge.fluids.FluidType;

public class SaltWaterFluidType extends FluidType {
    public SaltWaterFluidType() {
        super(FluidType.Properties.create());
    }
}
