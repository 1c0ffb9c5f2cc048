// Stand-in for the base mod's DirewolfEntity (stubs/): a mob that carries an inventory.
package com.github.manasmods.tensura.entity;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class DirewolfEntity extends Mob {
    public final SimpleContainer inventory = new SimpleContainer(9);

    public DirewolfEntity(EntityType<? extends DirewolfEntity> type, Level level) { super(type, level); }
}
