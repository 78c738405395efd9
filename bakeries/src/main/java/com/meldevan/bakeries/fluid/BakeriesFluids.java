/*
 * Registers salt water's source fluid and flowing fluid. Both are built from one shared Properties
 * object that ties together the fluid type, the two fluids, the bucket item and the liquid block.
 */
package com.meldevan.bakeries.fluid;

import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;

import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesFluids {
    public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "bakeries");

    /**
     * PROPERTIES is written with its class name because a bare reference to a field declared
     * further down would not compile. The lambda reads it only when the register fires, after
     * class initialization has already set it.
     */
    public static final RegistryObject<FlowingFluid> SALT_WATER = REGISTRY.register("salt_water", () -> new ForgeFlowingFluid.Source(BakeriesFluids.PROPERTIES));
    public static final RegistryObject<FlowingFluid> FLOWING_SALT_WATER = REGISTRY.register("flowing_salt_water", () -> new ForgeFlowingFluid.Flowing(BakeriesFluids.PROPERTIES));

    private static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(BakeriesFluidTypes.SALT_WATER_TYPE, SALT_WATER, FLOWING_SALT_WATER)
            .bucket(BakeriesItems.SALT_WATER_BUCKET).block(BakeriesBlocks.SALT_WATER);
}
