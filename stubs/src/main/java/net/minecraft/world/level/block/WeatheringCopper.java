// Stand-in for Minecraft's WeatheringCopper (stubs/): each copper block knows its less oxidised block.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;

public interface WeatheringCopper {
    Block previous();

    static Optional<BlockState> m_154899_(BlockState state) {
        return state.m_60734_() instanceof WeatheringCopper copper && copper.previous() != null
                ? Optional.of(copper.previous().m_152465_(state)) : Optional.empty();
    }
}
