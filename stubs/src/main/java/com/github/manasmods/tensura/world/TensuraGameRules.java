// Stand-in for the base mod's game rules (stubs/): each on unless the level turns it off.
package com.github.manasmods.tensura.world;

import net.minecraft.world.level.Level;

public class TensuraGameRules {
    public static final String SKILL_STEAL = "tensuraSkillSteal", EP_STEAL = "tensuraEpSteal", SKILL_GRIEF = "tensuraSkillGrief";

    public static boolean canStealSkill(Level level) { return level.gameRules.getOrDefault(SKILL_STEAL, true); }
    public static boolean canEpSteal(Level level) { return level.gameRules.getOrDefault(EP_STEAL, true); }
    public static boolean canSkillGrief(Level level) { return level.gameRules.getOrDefault(SKILL_GRIEF, true); }
}
