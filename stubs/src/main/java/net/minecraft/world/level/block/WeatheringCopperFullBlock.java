// Stand-in for Minecraft's weathering copper block (stubs/).
package net.minecraft.world.level.block;

public class WeatheringCopperFullBlock extends Block implements WeatheringCopper {
    private final Block previous;

    public WeatheringCopperFullBlock(Block previous) { this.previous = previous; }

    public Block previous() { return previous; }
}
