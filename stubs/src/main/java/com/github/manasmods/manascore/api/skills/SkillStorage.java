// Stand-in for the base mod's per-entity skill storage (stubs/): learned instances in learning order.
package com.github.manasmods.manascore.api.skills;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class SkillStorage {
    private final Map<ManasSkill, ManasSkillInstance> skills = new LinkedHashMap<>();

    public Collection<ManasSkillInstance> getLearnedSkills() { return skills.values(); }
    public Optional<ManasSkillInstance> getSkill(ManasSkill skill) { return Optional.ofNullable(skills.get(skill)); }
    public boolean learnSkill(ManasSkillInstance instance) { return skills.putIfAbsent(instance.getSkill(), instance) == null; }
    public void forgetSkill(ManasSkill skill) { skills.remove(skill); }

    /** Client and server share this storage in the stand-in, so there is nothing to send. */
    public void syncChanges() {}
}
