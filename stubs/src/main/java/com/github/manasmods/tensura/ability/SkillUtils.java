// Stand-in for the base mod's SkillUtils (stubs/): holding, toggling and learning skills, and the points a use earns.
package com.github.manasmods.tensura.ability;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SkillUtils {
    public static boolean hasSkill(Entity entity, ManasSkill skill) {
        return entity instanceof LivingEntity living && living.skills.getSkill(skill).isPresent();
    }

    public static boolean isSkillToggled(Entity entity, ManasSkill skill) {
        return entity instanceof LivingEntity living && living.skills.getSkill(skill).map(ManasSkillInstance::isToggled).orElse(false);
    }

    public static boolean learnSkill(LivingEntity entity, ManasSkill skill) { return learnSkill(entity, skill, -1); }

    /** False when the entity already holds the skill. */
    public static boolean learnSkill(LivingEntity entity, ManasSkill skill, int removeTime) {
        ManasSkillInstance instance = skill.createDefaultInstance();
        instance.setRemoveTime(removeTime);
        return entity.skills.learnSkill(instance);
    }

    /** Learn points for one step of learning: 1, or 2 with a crafting skill's help. */
    public static int getEarningLearnPoint(ManasSkillInstance instance, LivingEntity entity, boolean withCraftingSkill) {
        return withCraftingSkill ? 2 : 1;
    }

    /** Mastery earned on top of the points a use gives; the base game gives none. */
    public static int getBonusMasteryPoint(ManasSkillInstance instance, LivingEntity entity, int point) {
        return 0;
    }

    /** The EP a killer gains from the target: the target's EP. */
    public static double getEPGain(LivingEntity target, LivingEntity killer) { return TensuraEPCapability.getEP(target); }
}
