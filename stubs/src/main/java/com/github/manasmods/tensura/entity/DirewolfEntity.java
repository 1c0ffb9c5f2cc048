// Stand-in for the base mod's DirewolfEntity (stubs/): a mob that carries an inventory, saved with it.
package com.github.manasmods.tensura.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class DirewolfEntity extends Mob {
    public final SimpleContainer inventory = new SimpleContainer(9);

    public DirewolfEntity(EntityType<? extends DirewolfEntity> type, Level level) { super(type, level); }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.load(tag.m_128469_("Inventory"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", inventory.save());
    }
}
