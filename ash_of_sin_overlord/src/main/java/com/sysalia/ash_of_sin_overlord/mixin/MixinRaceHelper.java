/*
 * Mixin that runs at the start of RaceHelper.isUndead and forces a true result for players whose
 * race is an UndeadRace. Any other entity or race falls through to the original method unchanged.
 */
package com.sysalia.ash_of_sin_overlord.mixin;

import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.race.RaceHelper;
import com.sysalia.ash_of_sin_overlord.race.undead.UndeadRace;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RaceHelper.class)
public abstract class MixinRaceHelper {
    @Inject(method = "isUndead", at = @At("HEAD"), cancellable = true, remap = false)
    private static void injectIsUndead(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        if(entity instanceof Player player){
            Race race = TensuraPlayerCapability.getRace(player);
            if(race instanceof UndeadRace){
                // Setting a return value cancels the original method, which is why the injection
                // is marked cancellable. A false result is never forced here.
                cir.setReturnValue(true);
            }
        }
    }
}
