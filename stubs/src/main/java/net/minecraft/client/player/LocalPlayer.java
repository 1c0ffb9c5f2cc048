// Stand-in for Minecraft's client-side player (stubs/).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name) { super(level, name); }

    public StatsCounter m_108630_() { return stats; }
}
