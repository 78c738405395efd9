// Stand-in for Minecraft 1.21 BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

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
