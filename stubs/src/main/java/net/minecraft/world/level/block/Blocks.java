// Stand-in for Minecraft's blocks (stubs/): the ones the mod names, and a few ores and copper blocks.
package net.minecraft.world.level.block;

import net.minecraftforge.common.Tags;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block f_50069_ = new Block(); // stone
    public static final Block f_152550_ = new Block(); // deepslate
    public static final Block f_50134_ = new Block(); // netherrack
    public static final Block IRON_ORE = new Block(Tags.Blocks.ORES, Tags.Blocks.ORES_IN_GROUND_STONE);
    public static final Block DEEPSLATE_IRON_ORE = new Block(Tags.Blocks.ORES, Tags.Blocks.ORES_IN_GROUND_DEEPSLATE);
    public static final Block NETHER_GOLD_ORE = new Block(Tags.Blocks.ORES, Tags.Blocks.ORES_IN_GROUND_NETHERRACK);
    public static final Block COPPER_BLOCK = new WeatheringCopperFullBlock(null);
    public static final Block EXPOSED_COPPER = new WeatheringCopperFullBlock(COPPER_BLOCK);
    public static final Block WAXED_COPPER_BLOCK = new Block();
}
