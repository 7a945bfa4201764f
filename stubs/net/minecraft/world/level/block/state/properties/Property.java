// Stand-in for Minecraft's state properties: a name and its values, in order.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public record Property<T extends Comparable<T>>(String getName, List<T> getPossibleValues) {}
