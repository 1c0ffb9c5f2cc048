// Stand-in for the base mod's Charybdis core block (stubs/): its phase property.
package com.github.manasmods.tensura.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SculkSensorPhase;

public class CharybdisCoreBlock extends Block {
    public static final Property<SculkSensorPhase> MODE = new Property<>("mode");
}
