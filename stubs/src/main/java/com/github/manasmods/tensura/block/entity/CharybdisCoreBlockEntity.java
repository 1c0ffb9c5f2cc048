// Stand-in for the base mod's Charybdis core block entity (stubs/): the EP it holds.
package com.github.manasmods.tensura.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CharybdisCoreBlockEntity extends BlockEntity {
    private final double ep;

    public CharybdisCoreBlockEntity(BlockPos pos, double ep) {
        super(pos);
        this.ep = ep;
    }

    public double getEP() { return ep; }
}
