// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final S any;

    private StateDefinition(S any) { this.any = any; }

    public S any() { return any; }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Overwrites a same-named property, where Minecraft throws.
         */
        public void add(Property<?> property) { properties.put(property.getName(), property); }

        /** The first value of each property; setValue reaches the rest. */
        public StateDefinition<O, S> create(Factory<O, S> factory) {
            Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
            properties.values().forEach(property -> first.put(property, property.getPossibleValues().get(0)));
            // Builds one state; Minecraft builds and shares every combination.
            return new StateDefinition<>(factory.create(owner, first));
        }
    }
}
