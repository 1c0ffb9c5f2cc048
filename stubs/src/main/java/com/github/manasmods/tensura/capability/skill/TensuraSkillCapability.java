// Stand-in for the base mod's skill capability (stubs/): analysis settings, spirit levels, three skill slots.
package com.github.manasmods.tensura.capability.skill;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;

import net.minecraft.world.entity.player.Player;

public class TensuraSkillCapability {
    private int analysisMode, analysisLevel, analysisDistance;
    private final Map<Integer, Integer> spiritLevels = new HashMap<>();
    private final ManasSkillInstance[] slots = new ManasSkillInstance[3];

    public static Optional<TensuraSkillCapability> getFrom(Player player) { return Optional.of(player.skillData); }

    /** Client and server share this data in the stand-in, so there is nothing to send. */
    public static void sync(Player player) {}

    public int getAnalysisMode() { return analysisMode; }
    public void setAnalysisMode(int analysisMode) { this.analysisMode = analysisMode; }
    public int getAnalysisLevel() { return analysisLevel; }
    public void setAnalysisLevel(int analysisLevel) { this.analysisLevel = analysisLevel; }
    public int getAnalysisDistance() { return analysisDistance; }
    public void setAnalysisDistance(int analysisDistance) { this.analysisDistance = analysisDistance; }
    public int getSpiritLevel(int elemental) { return spiritLevels.getOrDefault(elemental, 0); }

    /** True only when the level is higher than the one held for that element. */
    public boolean setSpiritLevel(Player player, int elemental, int level) {
        if (level <= getSpiritLevel(elemental)) {
            return false;
        }
        spiritLevels.put(elemental, level);
        return true;
    }

    public ManasSkill getSkillInSlot(int slot) { return slots[slot] == null ? null : slots[slot].getSkill(); }
    public void setInstanceInSlot(ManasSkillInstance instance, int slot) { slots[slot] = instance; }
}
