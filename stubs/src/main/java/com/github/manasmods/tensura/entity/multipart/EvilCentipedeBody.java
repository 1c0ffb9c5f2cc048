// Stand-in for the base mod's EvilCentipedeBody (stubs/): a mob that carries an inventory.
package com.github.manasmods.tensura.entity.multipart;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EvilCentipedeBody extends Mob {
    public final SimpleContainer inventory = new SimpleContainer(9);

    public EvilCentipedeBody(EntityType<? extends EvilCentipedeBody> type, Level level) { super(type, level); }
}
