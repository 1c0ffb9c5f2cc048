// Stand-in for the base mod's jump power helper (stubs/): a player's jump, raised by 0.1 per level of boost.
package com.github.manasmods.tensura.util;

public class JumpPowerHelper {
    public static double defaultPlayer() { return defaultPlayer(0); }

    public static double defaultPlayer(double boost) { return 0.42 + 0.1 * boost; }
}
