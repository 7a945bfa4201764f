// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(), WATER = new Fluid(), FLOWING_WATER = new Fluid();
}
