// Stand-in for the base mod's DegenerateCraftingMenu (stubs/): a menu bound to a level and position.
package com.github.manasmods.tensura.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;

public class DegenerateCraftingMenu extends AbstractContainerMenu {
    public final ContainerLevelAccess access;

    public DegenerateCraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(containerId);
        this.access = access;
    }
}
