// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockBehaviour (plain, not the game).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

// The overridable behaviour lives on Block in this stand-in.
public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties implements Cloneable {
        public boolean hasCollision = true, canOcclude = true, isRandomlyTicking, noLootTable, replaceable;
        public ToIntFunction<BlockState> lightEmission = s -> 0;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            try {
                return (Properties) block.properties.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The game stores destroy time and explosion resistance; this stub ignores both, as it
         * also ignores strength, sound type, the spawn predicate, push reaction and map colour
         * below.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60918_(SoundType soundType) { return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60924_(StatePredicate predicate) { return this; }
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
        public Properties m_222994_() { noLootTable = true; return this; }
        public Properties m_278788_() { replaceable = true; return this; }
        public Properties m_278166_(PushReaction reaction) { return this; }
        public Properties m_280170_() { return this; }
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
    }
}
