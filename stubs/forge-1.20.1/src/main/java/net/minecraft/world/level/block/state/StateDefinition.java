// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.StateDefinition (plain, not the game).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends BlockState> {
    private final List<S> states;

    private StateDefinition(List<S> states) { this.states = states; }

    // The first state holds every property's first value.
    public S m_61090_() { return states.get(0); }

    public static class Builder<O, S extends BlockState> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... added) {
            // The game rejects a duplicate or badly named property with IllegalArgumentException;
            // this stub adds every property unchecked.
            properties.addAll(Arrays.asList(added));
            return this;
        }

        // One state per combination of values; each state finds its neighbours in the shared table.
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
            for (Property<?> p : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> m : combos)
                    for (Comparable<?> v : p.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> m2 = new LinkedHashMap<>(m);
                        m2.put(p, v);
                        next.add(m2);
                    }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, BlockState> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> m : combos) {
                S s = factory.apply(owner, m);
                s.table = table;
                table.put(m, s);
                states.add(s);
            }
            return new StateDefinition<>(states);
        }
    }
}
