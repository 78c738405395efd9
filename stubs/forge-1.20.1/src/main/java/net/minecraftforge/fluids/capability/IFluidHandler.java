// Stand-in for Forge 1.20.1 net.minecraftforge.fluids.capability.IFluidHandler (plain, not Forge).
package net.minecraftforge.fluids.capability;

public interface IFluidHandler {
    enum FluidAction {
        EXECUTE, SIMULATE;

        public boolean execute() {
            return this == EXECUTE;
        }
    }
}
