// Stand-in for Minecraft's ServerPlayer (stubs/).
package net.minecraft.server.level;

import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public StatsCounter m_8951_() { return stats; }
}
