// Stand-in for Forge 1.20.1 net.minecraftforge.fluids.FluidStack (plain, not Forge).
package net.minecraftforge.fluids;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

// The empty stack holds no fluid (null) rather than an empty-fluid object.
public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack((Fluid) null, 0);
    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluid, amount);
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void grow(int amount) {
        setAmount(this.amount + amount);
    }

    public void shrink(int amount) {
        setAmount(this.amount - amount);
    }

    public boolean isEmpty() {
        return fluid == null || amount <= 0;
    }

    /**
     * Compares fluid only; Forge also requires equal NBT tags, which this stack lacks.
     */
    public boolean isFluidEqual(FluidStack other) {
        return fluid == other.fluid;
    }

    /**
     * No tag is written; Forge also writes a Tag entry when present.
     */
    public CompoundTag writeToNBT(CompoundTag nbt) {
        nbt.m_128359_("FluidName", isEmpty() ? "minecraft:empty" : BuiltInRegistries.FLUID.m_7981_(fluid).toString());
        nbt.m_128405_("Amount", getAmount());
        return nbt;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        if (!nbt.m_128441_("FluidName")) return EMPTY;
        ResourceLocation id = new ResourceLocation(nbt.m_128461_("FluidName"));
        Fluid fluid = BuiltInRegistries.FLUID.m_7745_(id);
        return fluid == null || !id.equals(BuiltInRegistries.FLUID.m_7981_(fluid)) ? EMPTY : new FluidStack(fluid, nbt.m_128451_("Amount"));
    }
}
