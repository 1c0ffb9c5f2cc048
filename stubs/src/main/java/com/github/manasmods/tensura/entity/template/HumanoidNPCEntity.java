// Stand-in for the base mod's humanoid NPC template (stubs/): a mob that carries an inventory.
package com.github.manasmods.tensura.entity.template;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class HumanoidNPCEntity extends Mob {
    public final SimpleContainer inventory = new SimpleContainer(9);

    protected HumanoidNPCEntity(EntityType<? extends HumanoidNPCEntity> type, Level level) { super(type, level); }
}
