// Stand-in for Minecraft 1.21 BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class BlockBehaviour {
    final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    // in the game this removes the block entity; here Level.setBlock does
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

    /**
     * Only the replaceable and air flags are kept, unlike the game's many properties.
     */
    public static class Properties {
        boolean replaceable, air;

        public static Properties of() { return new Properties(); }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties air() {
            air = true;
            return this;
        }
    }
}
