// Stand-in for Minecraft's ItemStack (stubs/).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    /**
     * The count cannot change here, while Minecraft's stacks are changed in place through grow,
     * shrink and setCount.
     */
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == Items.f_41852_ || count <= 0; }

    /** Saved by its item's id; an item that is not registered comes back empty. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        tag.m_128359_("id", String.valueOf(id));
        tag.m_128405_("Count", count);
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
    }
}
