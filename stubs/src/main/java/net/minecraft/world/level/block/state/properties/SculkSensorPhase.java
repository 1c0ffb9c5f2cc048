// Stand-in for Minecraft's SculkSensorPhase (stubs/).
package net.minecraft.world.level.block.state.properties;

public enum SculkSensorPhase {
    INACTIVE, ACTIVE, COOLDOWN
}
