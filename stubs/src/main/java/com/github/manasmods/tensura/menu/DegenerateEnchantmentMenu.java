// Stand-in for the base mod's DegenerateEnchantmentMenu (stubs/): a menu bound to a level and position.
package com.github.manasmods.tensura.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;

public class DegenerateEnchantmentMenu extends AbstractContainerMenu {
    public final ContainerLevelAccess access;

    public DegenerateEnchantmentMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(containerId);
        this.access = access;
    }
}
