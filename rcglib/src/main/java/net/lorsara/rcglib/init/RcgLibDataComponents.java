/*
 * Creates the mod's deferred register for data component types, keyed to the mod id; this class
 * adds no component type to it.
 */
package net.lorsara.rcglib.init;

import net.lorsara.rcglib.RcgLibMod;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RcgLibDataComponents {
    public static final DeferredRegister<DataComponentType<?>> REGISTER = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, RcgLibMod.MODID);
}
