// Stand-in for Forge 1.20.1 net.minecraftforge.fluids.FluidType (plain, not Forge).
package net.minecraftforge.fluids;

public class FluidType {
    // No property is read by any caller yet.
    public FluidType(Properties properties) {
    }

    public static final class Properties {
        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }
    }
}
