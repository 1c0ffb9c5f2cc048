// Stand-in for Minecraft's HoneycombItem (stubs/): its map of waxed blocks to unwaxed ones.
package net.minecraft.world.item;

import java.util.function.Supplier;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class HoneycombItem extends Item {
    public static final Supplier<BiMap<Block, Block>> f_150864_ = () -> ImmutableBiMap.of(Blocks.WAXED_COPPER_BLOCK, Blocks.COPPER_BLOCK);
}
