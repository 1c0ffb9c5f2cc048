/*
 * Exercises DarkVisionSkill on a player placed at the origin of a new level. It covers whether the
 * skill can be toggled for a given race, and what toggling on, ticking, holding and toggling off
 * do to mastery and to the effect read by nightVision(). JUnit builds a new test instance per
 * method, so every test starts with a fresh player, level and learned skill.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.intrinsic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.sysalia.ash_of_sin_overlord.Host;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;
import com.sysalia.ash_of_sin_overlord.registry.skill.IntrinsicSkills;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class DarkVisionSkillTest {
    private final ServerPlayer player = Host.player(new ServerLevel(), "Ainz", 0);
    private final DarkVisionSkill skill = IntrinsicSkills.DARK_VISION.get();
    private final ManasSkillInstance instance = Host.learn(player, IntrinsicSkills.DARK_VISION);

    private MobEffectInstance nightVision() { return player.m_21124_(MobEffects.f_19611_); }

    @Test
    void onlyARacelessOrMajinHolderCanToggleIt() {
        // With no race set, then UNDEAD, toggling is allowed; WIGHT refuses it.
        assertTrue(skill.canBeToggled(instance, player));
        player.playerData.race = TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.UNDEAD);
        assertTrue(skill.canBeToggled(instance, player));
        player.playerData.race = TensuraRaces.WIGHT.get();
        assertFalse(skill.canBeToggled(instance, player));
    }

    @Test
    void toggledItKeepsNightVisionOnAndGivesMasteryEverySixthTick() {
        instance.setToggled(true);
        skill.onToggleOn(instance, player);
        // Toggling on gives amplifier 1 for 36000 ticks and one mastery point.
        assertEquals(1, nightVision().m_19564_());
        assertEquals(36000, nightVision().getDuration());
        assertEquals(1, instance.getMastery());
        player.m_21195_(MobEffects.f_19611_);
        // Twelve onTick calls raise mastery from 1 to 3, one point per six calls.
        for (int tick = 1; tick <= 12 && skill.canTick(instance, player); tick++) {
            skill.onTick(instance, player);
        }
        assertEquals(3, instance.getMastery());
        assertEquals(36000, nightVision().getDuration());
    }

    @Test
    void heldItGivesShortNightVisionAndEndsOutOfMagiculeOnATwentiethTick() {
        player.playerData.setMagicule(10);
        assertTrue(skill.onHeld(instance, player, 0));
        // Holding gives a 1200-tick effect without mastery at tick 0; tick 60 adds a point.
        assertEquals(1200, nightVision().getDuration());
        assertEquals(0, instance.getMastery());
        assertTrue(skill.onHeld(instance, player, 60));
        assertEquals(1, instance.getMastery());
        player.playerData.setMagicule(0);
        // With no magicule, held tick 21 still succeeds but tick 40, a multiple of 20, ends the
        // hold.
        assertTrue(skill.onHeld(instance, player, 21));
        assertFalse(skill.onHeld(instance, player, 40));
    }

    @Test
    void toggledOffItRemovesOnlyItsOwnNightVision() {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 600, 0));
        skill.onToggleOff(instance, player);
        // An effect the skill did not add stays; after its own toggle on and off none is left.
        assertEquals(0, nightVision().m_19564_());
        skill.onToggleOn(instance, player);
        skill.onToggleOff(instance, player);
        assertNull(nightVision());
    }
}
