// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class Fluid {
    public FluidState defaultFluidState() { return new FluidState(this, false); }

    /**
     * Ignores falling, which Minecraft stores.
     */
    public FluidState getSource(boolean falling) { return new FluidState(this, true); }

    public int getTickDelay(LevelAccessor level) { return 5; }
}
