// Stand-in for Minecraft's BlockHitResult (stubs/): the block looked at, or a miss at the ray's end.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos pos, boolean miss) {
    public BlockPos m_82425_() { return pos; }
}
