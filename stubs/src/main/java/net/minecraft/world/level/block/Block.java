// Stand-in for Minecraft's Block (stubs/): its default state and the tags it is in.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final Set<TagKey<Block>> tags = new HashSet<>();
    private final BlockState defaultState = new BlockState(this, Map.of());

    @SafeVarargs
    public Block(TagKey<Block>... tags) { this.tags.addAll(Set.of(tags)); }

    public BlockState m_49966_() { return defaultState; }

    public BlockState m_152465_(BlockState other) { return new BlockState(this, other.values()); }
}
