// Stand-in for Minecraft's stat types (stubs/).
package net.minecraft.stats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<EntityType<?>> f_12986_ = new StatType<>(); // entity killed
    public static final StatType<Item> f_12984_ = new StatType<>(); // item used
}
