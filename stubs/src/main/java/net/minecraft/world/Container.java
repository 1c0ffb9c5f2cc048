// Stand-in for Minecraft's Container (stubs/).
package net.minecraft.world;

public interface Container {
    void m_6211_();
}
