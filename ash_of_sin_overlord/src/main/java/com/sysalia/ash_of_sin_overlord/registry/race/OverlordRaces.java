/*
 * Adds thirteen undead races to the race registry that TensuraRaces provides, and keeps a
 * ResourceLocation id for each in the ash_of_sin_overlord namespace. Unlike the skill and entity
 * registers, nothing calls this class: its annotation subscribes the static register method to the
 * mod event bus. That method runs for each RegisterEvent, but its consumer acts only for the race
 * registry. There it creates each race object and registers it under a plain path.
 */
package com.sysalia.ash_of_sin_overlord.registry.race;

import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.sysalia.ash_of_sin_overlord.race.undead.DeathCavalierRace;
import com.sysalia.ash_of_sin_overlord.race.undead.DeathKnightRace;
import com.sysalia.ash_of_sin_overlord.race.undead.DeathWarriorRace;
import com.sysalia.ash_of_sin_overlord.race.undead.ElderLichRace;
import com.sysalia.ash_of_sin_overlord.race.undead.HeavySkeletonWarriorRace;
import com.sysalia.ash_of_sin_overlord.race.undead.OverlordRace;
import com.sysalia.ash_of_sin_overlord.race.undead.SkeletonMageRace;
import com.sysalia.ash_of_sin_overlord.race.undead.SkeletonRace;
import com.sysalia.ash_of_sin_overlord.race.undead.SkeletonWarriorRace;
import com.sysalia.ash_of_sin_overlord.race.undead.SquireZombieRace;
import com.sysalia.ash_of_sin_overlord.race.undead.UndeadRace;
import com.sysalia.ash_of_sin_overlord.race.undead.ZombieRace;
import com.sysalia.ash_of_sin_overlord.race.undead.ZombieWarriorRace;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Without this annotation register would never run, since OverlordRegistry does not reference this
 * class; MOD is the bus on which RegisterEvent is posted.
 */
@Mod.EventBusSubscriber(
        modid = "ash_of_sin_overlord",
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class OverlordRaces {
    /**
     * These ids are not used by register below, which repeats each path as a plain string. The two
     * are linked only by matching text, so a renamed path leaves its constant naming an id that
     * was never registered.
     */
    public static final ResourceLocation UNDEAD = new ResourceLocation("ash_of_sin_overlord", "undead");
    public static final ResourceLocation ZOMBIE = new ResourceLocation("ash_of_sin_overlord", "zombie");
    public static final ResourceLocation SKELETON = new ResourceLocation("ash_of_sin_overlord", "skeleton");
    public static final ResourceLocation ZOMBIE_WARRIOR = new ResourceLocation("ash_of_sin_overlord", "zombie_warrior");
    public static final ResourceLocation SQUIRE_ZOMBIE = new ResourceLocation("ash_of_sin_overlord", "squire_zombie");
    public static final ResourceLocation SKELETON_WARRIOR = new ResourceLocation("ash_of_sin_overlord", "skeleton_warrior");
    public static final ResourceLocation SKELETON_MAGE = new ResourceLocation("ash_of_sin_overlord", "skeleton_mage");
    public static final ResourceLocation DEATH_CAVALIER = new ResourceLocation("ash_of_sin_overlord", "death_cavalier");
    public static final ResourceLocation HEAVY_SKELETON_WARRIOR = new ResourceLocation("ash_of_sin_overlord", "heavy_skeleton_warrior");
    public static final ResourceLocation DEATH_WARRIOR = new ResourceLocation("ash_of_sin_overlord", "death_warrior");
    public static final ResourceLocation DEATH_KNIGHT = new ResourceLocation("ash_of_sin_overlord", "death_knight");
    public static final ResourceLocation ELDER_LICH = new ResourceLocation("ash_of_sin_overlord", "elder_lich");
    public static final ResourceLocation OVERLORD = new ResourceLocation("ash_of_sin_overlord", "overlord");

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // RACE_REGISTRY.get() is evaluated on every RegisterEvent, so the Tensura race registry
        // must be available whenever one arrives; the lambda itself runs only when the event's key
        // equals that registry's key.
        event.register(TensuraRaces.RACE_REGISTRY.get().getRegistryKey(), (helper) -> {
            // Races are constructed inside the consumer, so no instance exists before the race
            // registry's event fires.
            helper.register("undead", new UndeadRace());
            helper.register("zombie", new ZombieRace());
            helper.register("skeleton", new SkeletonRace());
            helper.register("zombie_warrior", new ZombieWarriorRace());
            helper.register("squire_zombie", new SquireZombieRace());
            helper.register("skeleton_warrior", new SkeletonWarriorRace());
            helper.register("skeleton_mage", new SkeletonMageRace());
            helper.register("death_cavalier", new DeathCavalierRace());
            helper.register("heavy_skeleton_warrior", new HeavySkeletonWarriorRace());
            helper.register("death_warrior", new DeathWarriorRace());
            helper.register("death_knight", new DeathKnightRace());
            helper.register("elder_lich", new ElderLichRace());
            // A new race needs a line here and, if other code refers to it, a matching constant
            // above.
            helper.register("overlord", new OverlordRace());
        });
    }
}
