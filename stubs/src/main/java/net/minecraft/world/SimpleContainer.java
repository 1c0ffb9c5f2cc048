// Stand-in for Minecraft's SimpleContainer (stubs/): a fixed number of item slots.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        m_6211_();
    }

    public ItemStack getItem(int slot) { return items[slot]; }
    /**
     * Stores the stack as given, unlike Minecraft, which also caps its count at the container's
     * stack limit and marks the container changed.
     */
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
    public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        for (int slot = 0; slot < items.length; slot++) {
            tag.m_128365_(String.valueOf(slot), items[slot].save());
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        for (int slot = 0; slot < items.length; slot++) {
            items[slot] = ItemStack.of(tag.m_128469_(String.valueOf(slot)));
        }
    }
}
