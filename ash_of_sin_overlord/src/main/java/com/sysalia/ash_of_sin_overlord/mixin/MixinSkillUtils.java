/*
 * Raises two skill-point results from SkillUtils by a flat 100 for entities holding the
 * DARK_WISDOM unique skill. Each injector runs as the target static method returns, reads its
 * pending result and replaces it only when the skill check passes.
 */
package com.sysalia.ash_of_sin_overlord.mixin;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.sysalia.ash_of_sin_overlord.registry.skill.UniqueSkills;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SkillUtils.class, priority = 393)
public abstract class MixinSkillUtils {
    /**
     * A RETURN injection fires at every return statement, so each exit path gets the bonus;
     * cancellable is needed for setReturnValue, and remap=false uses the method name as written.
     */
    @Inject(method = "getEarningLearnPoint", at = @At(value = "RETURN"),
            cancellable = true, remap = false)
    private static void injectEarningLearnPoint(ManasSkillInstance instance, LivingEntity livingEntity, boolean userCraftingSkill, CallbackInfoReturnable<Integer> cir) {
        int point = cir.getReturnValue();
        if (SkillUtils.hasSkill(livingEntity, UniqueSkills.DARK_WISDOM.get())) {
            // For example, a computed 3 learn points becomes 103.
            point += 100;
            cir.setReturnValue(point);
        }
    }

    /**
     * Same pattern for mastery; the point argument is ignored and only the returned value is
     * adjusted.
     */
    @Inject(method = "getBonusMasteryPoint", at = @At(value = "RETURN"),
            cancellable = true, remap = false)
    private static void injectBonusMasteryPoint(ManasSkillInstance instance, LivingEntity livingEntity, int point, CallbackInfoReturnable<Integer> cir) {
        int originalPoint = cir.getReturnValue();
        if (SkillUtils.hasSkill(livingEntity, UniqueSkills.DARK_WISDOM.get())) {
            originalPoint += 100;
            cir.setReturnValue(originalPoint);
        }
    }
}
