/*
 * Creates the deferred fluid-type registry for the "bakeries" namespace and queues the single salt
 * water type in it during static initialization.
 */
package com.meldevan.bakeries.fluid;

import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesFluidTypes {
    public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(
            ForgeRegistries.Keys.FLUID_TYPES, "bakeries");

    public static final RegistryObject<FluidType> SALT_WATER_TYPE;

    static {
        // The supplier delays building the type until Forge registers it.
        SALT_WATER_TYPE = REGISTRY.register("salt_water", () -> new SaltWaterFluidType());
    }
}
