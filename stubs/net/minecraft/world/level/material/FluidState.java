// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

public record FluidState(Fluid type, boolean isSource) {
    public boolean is(Fluid fluid) { return type == fluid; }
}
