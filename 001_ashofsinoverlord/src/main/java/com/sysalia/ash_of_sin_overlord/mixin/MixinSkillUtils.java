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
     * Applied at RETURN, so the original calculation has already run. A holder of Dark Wisdom
     * always earns exactly 100, whatever was computed.
     */
    @Inject(method = "getEarningLearnPoint", at = @At(value = "RETURN"), cancellable = true, remap = false)
    private static void injectEarningLearnPoint(ManasSkillInstance mastery, LivingEntity entity, boolean withTool, CallbackInfoReturnable<Integer> cir) {
        int point = cir.getReturnValue();
        if(SkillUtils.hasSkill(entity, UniqueSkills.DARK_WISDOM.get())){
            cir.setReturnValue(100);
        } else {
            cir.setReturnValue(point);
        }
    }

    /**
     * Adds the point argument to the original result, plus 100 with Dark Wisdom. Example: a result
     * of 5 with point 3 gives 8, or 108 with the skill.
     */
    @Inject(method = "getBonusMasteryPoint", at = @At(value = "RETURN"), cancellable = true, remap = false)
    private static void injectBonusMasteryPoint(ManasSkillInstance mastery, LivingEntity entity, int point, CallbackInfoReturnable<Integer> cir) {
        int newPoint = cir.getReturnValue();
        if(SkillUtils.hasSkill(entity, UniqueSkills.DARK_WISDOM.get())){
            newPoint += 100;
        }
        cir.setReturnValue(newPoint + point);
    }
}
