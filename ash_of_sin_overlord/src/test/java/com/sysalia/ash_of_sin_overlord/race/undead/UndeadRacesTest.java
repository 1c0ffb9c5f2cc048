/*
 * These tests check the mod's undead race line through the base mod's race API. They cover
 * config-driven EP thresholds, stats, inherited intrinsic skills and evolution links. They also
 * cover progress percentages, the elder lich's kill and stat requirement on client, server and a
 * loader without client classes, and which entities count as undead. Races are fetched by id from
 * TensuraRaces.RACE_REGISTRY and mapped back to ids, so evolution lists are compared as
 * ResourceLocations. Each test works on the instance's ServerPlayer. The config test edits the
 * real TOML under Host.GAME_DIR and restores it in a finally block.
 */
package com.sysalia.ash_of_sin_overlord.race.undead;

import static com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.Tensura;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.entity.DirewolfEntity;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.race.RaceHelper;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.sysalia.ash_of_sin_overlord.Host;
import com.sysalia.ash_of_sin_overlord.config.OverlordConfig;
import com.sysalia.ash_of_sin_overlord.config.RacesConfig;
import com.sysalia.ash_of_sin_overlord.registry.skill.UniqueSkills;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class UndeadRacesTest {
    /**
     * The thirteen race ids that the per-race loops cover.
     */
    private static final List<ResourceLocation> ALL = List.of(UNDEAD, ZOMBIE, SKELETON, ZOMBIE_WARRIOR, SQUIRE_ZOMBIE, SKELETON_WARRIOR,
            SKELETON_MAGE, DEATH_CAVALIER, HEAVY_SKELETON_WARRIOR, DEATH_WARRIOR, DEATH_KNIGHT, ELDER_LICH, OVERLORD);
    /**
     * JUnit's default per-method lifecycle builds a new test instance, and so a new player, for
     * every test. EP, flags and race set in one test therefore do not carry into another.
     */
    private final ServerPlayer player = Host.player(new ServerLevel(), "Ainz", 0);

    private static Race race(ResourceLocation id) { return TensuraRaces.RACE_REGISTRY.get().getValue(id); }

    /**
     * This returns null instead of failing for a null race, so later asserts can look for nulls in
     * evolution lists.
     */
    private static ResourceLocation id(Race race) { return race == null ? null : TensuraRaces.RACE_REGISTRY.get().getKey(race); }

    private static List<ResourceLocation> ids(List<Race> races) { return races.stream().map(UndeadRacesTest::id).toList(); }

    private static void reloadConfig() throws Exception {
        // This reloads the first registered config from GAME_DIR/config, which assumes this mod's
        // config is at index 0.
        ModLoadingContext.get().configs.get(0).load(Host.GAME_DIR.resolve("config"));
    }

    /**
     * The cast assumes every requirement line is a MutableComponent; getKey yields its translation
     * key.
     */
    private static String key(Component line) { return ((MutableComponent) line).getKey(); }

    @Test
    void editedConfigValuesChangeThresholdsAfterTheNextLoadAndAreClampedToTheirRange() throws Exception {
        Path file = Host.GAME_DIR.resolve("config/ash_of_sin_overlord-common.toml");
        String defaults = Files.readString(file);
        // This guards that the default file contains every exact string the test replaces. Without
        // it a replace that matched nothing would go unnoticed, and the asserts would silently
        // test the defaults.
        for (String line : List.of("zombieLine]", "skeletonLine]", "epToZombie = 6000.0", "epToZombieWarrior = 200000.0", "epToSquireZombie = 200000.0",
                "epToDeathWarrior = 3000000.0", "epToDeathKnight = 3000000.0", "epToSkeleton = 6000.0", "epToSkeletonWarrior = 200000.0",
                "epToSkeletonMage = 300000.0", "humanKillToElderLich = 2000", "epToOVERLORD = 1.0961123E7", "# The amount of EP needed to evolve into Zombie as a Undead")) {
            assertTrue(defaults.contains(line), line);
        }
        RacesConfig config = OverlordConfig.INSTANCE.racesConfig;
        try {
            // 3000.0 halves the zombie threshold. The values -5.0 and 3000000000 lie outside their
            // ranges and are expected clamped to 0.0 and 1,000,000,000, with the clamped value
            // written back to the file.
            Files.writeString(file, defaults.replace("epToZombie = 6000.0", "epToZombie = 3000.0")
                    .replace("epToSkeleton = 6000.0", "epToSkeleton = -5.0").replace("humanKillToElderLich = 2000", "humanKillToElderLich = 3000000000"));
            reloadConfig();
            // With base aura 3000 against the edited zombie threshold of 3000, progress is
            // 3000*100/3000 = 100.
            player.playerData.setBaseAura(3000, player);
            assertEquals(100.0, race(ZOMBIE).getEvolutionPercentage(player));
            assertEquals(0.0, config.epToSkeleton.get());
            assertEquals(1_000_000_000, config.humanKillToElderLich.get());
            assertTrue(Files.readString(file).contains("epToSkeleton = 0.0"));
        } finally {
            // Restoring the file and reloading keeps the edits from leaking into other tests.
            Files.writeString(file, defaults);
            reloadConfig();
        }
        // Back at the default of 6000, the same 3000 EP gives 3000*100/6000 = 50.
        assertEquals(50.0, race(ZOMBIE).getEvolutionPercentage(player));
    }

    @Test
    void eachRaceAnswersItsStatsAndHasItsParentsIntrinsicSkillsThenItsOwn() {
        for (ResourceLocation id : ALL) {
            Race race = race(id);
            // Every race must have positive core stats, sprint faster than walk, a spiritual
            // health multiplier above 1 and be majin.
            assertTrue(race.getBaseHealth() > 0 && race.getPlayerSize() > 0 && race.getBaseAttackDamage() > 0 && race.getBaseAttackSpeed() > 0
                    && race.getSprintSpeed() > race.getMovementSpeed() && race.getJumpHeight() > 0 && race.getKnockbackResistance() >= 0
                    && race.getAdditionalSpiritualHealth() > 0 && race.getSpiritualHealthMultiplier() > 1 && race.isMajin(), id.toString());
            assertTrue(race.getBaseAuraRange().getFirst() <= race.getBaseAuraRange().getSecond() && race.getAuraEvolutionReward() >= 0
                    && race.getBaseMagiculeRange().getFirst() <= race.getBaseMagiculeRange().getSecond() && race.getManaEvolutionReward() >= 0, id.toString());
            for (Race next : race.getNextEvolutions(player)) {
                // Only links within this mod's namespace must climb in health and in the summed
                // lower bounds of aura and magicule. Links to base-mod races such as WIGHT are
                // exempt.
                if (id(next).getNamespace().equals(id.getNamespace())) {
                    assertTrue(next.getBaseHealth() > race.getBaseHealth() && next.getBaseAuraRange().getFirst() + next.getBaseMagiculeRange().getFirst()
                            > race.getBaseAuraRange().getFirst() + race.getBaseMagiculeRange().getFirst(), id + " -> " + id(next));
                }
            }
            List<TensuraSkill> skills = race.getIntrinsicSkills(player);
            skills.forEach(skill -> assertNotNull(SkillAPI.getSkillRegistry().getKey(skill), id.toString()));
            // Every race class except UndeadRace is expected to extend another registered race's
            // class. The parent is the first registered race of exactly that superclass, and
            // orElseThrow fails if none is registered. The child's skill list must start with the
            // parent's list in the same order.
            if (race.getClass() != UndeadRace.class) {
                Race parent = TensuraRaces.RACE_REGISTRY.get().getValues().stream().filter(r -> r.getClass() == race.getClass().getSuperclass()).findFirst().orElseThrow();
                List<TensuraSkill> inherited = parent.getIntrinsicSkills(player);
                assertEquals(inherited, skills.subList(0, inherited.size()), id.toString());
            }
        }
        assertEquals(16, race(UNDEAD).getIntrinsicSkills(player).size());
        List<TensuraSkill> overlord = race(OVERLORD).getIntrinsicSkills(player);
        // OVERLORD's list must end with DARK_WISDOM followed by DARK_SOUL.
        assertEquals(List.of(UniqueSkills.DARK_WISDOM.get(), UniqueSkills.DARK_SOUL.get()), overlord.subList(overlord.size() - 2, overlord.size()));
        assertTrue(race(DEATH_CAVALIER).isSpiritual() && race(ELDER_LICH).isSpiritual() && race(OVERLORD).isDivine() && !race(ZOMBIE).isSpiritual());
    }

    @Test
    void evolutionLinksResolveToRegisteredRacesAndMatchBothWays() {
        // UNDEAD branches to this mod's ZOMBIE and SKELETON, then to the base mod's WIGHT and
        // GHOUL, in that order.
        assertEquals(List.of(ZOMBIE, SKELETON, TensuraRaces.WIGHT.getId(), TensuraRaces.GHOUL.getId()), ids(race(UNDEAD).getNextEvolutions(player)));
        assertEquals(List.of(ZOMBIE_WARRIOR, SQUIRE_ZOMBIE), ids(race(ZOMBIE).getNextEvolutions(player)));
        assertEquals(List.of(SKELETON_WARRIOR, SKELETON_MAGE), ids(race(SKELETON).getNextEvolutions(player)));
        for (ResourceLocation id : List.of(ZOMBIE_WARRIOR, SQUIRE_ZOMBIE)) {
            assertEquals(List.of(DEATH_CAVALIER), ids(race(id).getNextEvolutions(player)));
        }
        assertEquals(List.of(HEAVY_SKELETON_WARRIOR), ids(race(SKELETON_WARRIOR).getNextEvolutions(player)));
        assertEquals(List.of(OVERLORD), ids(race(ELDER_LICH).getNextEvolutions(player)));
        for (ResourceLocation id : ALL) {
            Race race = race(id);
            List<ResourceLocation> next = ids(race.getNextEvolutions(player));
            // Exactly these four races are terminal; every other race in ALL must offer at least
            // one next evolution.
            assertEquals(next.isEmpty(), List.of(OVERLORD, DEATH_KNIGHT, DEATH_WARRIOR, HEAVY_SKELETON_WARRIOR).contains(id), id.toString());
            assertFalse(next.contains(null) || ids(race.getPreviousEvolutions(player)).contains(null), id.toString());
            for (ResourceLocation nextId : next) {
                // A back link in getPreviousEvolutions is required only for targets in the same
                // namespace.
                assertTrue(!nextId.getNamespace().equals(id.getNamespace()) || ids(race(nextId).getPreviousEvolutions(player)).contains(id), id + " -> " + nextId);
            }
            // A default evolution, when there is one, must also appear among the next evolutions.
            assertTrue(race.getDefaultEvolution(player) == null || next.contains(id(race.getDefaultEvolution(player))), id.toString());
            for (Race target : new Race[] {race.getDefaultEvolution(player), race.getAwakeningEvolution(player), race.getHarvestFestivalEvolution(player)}) {
                assertTrue(target == null || id(target) != null && target != race, id.toString());
            }
            // == is enough here because ALL holds the same constant objects. UNDEAD is the only
            // race without a previous evolution.
            assertEquals(id == UNDEAD, race.getPreviousEvolutions(player).isEmpty(), id.toString());
        }
        assertEquals(DEATH_CAVALIER, id(race(ZOMBIE_WARRIOR).getAwakeningEvolution(player)));
        assertEquals(HEAVY_SKELETON_WARRIOR, id(race(SKELETON_WARRIOR).getAwakeningEvolution(player)));
        assertEquals(ZOMBIE_WARRIOR, id(race(ZOMBIE).getDefaultEvolution(player)));
        assertEquals(ELDER_LICH, id(race(SKELETON_MAGE).getDefaultEvolution(player)));
    }

    @Test
    void progressIsBaseEPAgainstTheRacesOwnThreshold() {
        RacesConfig config = OverlordConfig.INSTANCE.racesConfig;
        // This covers only races gated by an EP threshold; the awakening races and ELDER_LICH use
        // other requirements.
        Map<ResourceLocation, ForgeConfigSpec.DoubleValue> thresholds = Map.of(ZOMBIE, config.epToZombie, SKELETON, config.epToSkeleton,
                ZOMBIE_WARRIOR, config.epToZombieWarrior, SQUIRE_ZOMBIE, config.epToSquireZombie, SKELETON_WARRIOR, config.epToSkeletonWarrior,
                SKELETON_MAGE, config.epToSkeletonMage, DEATH_WARRIOR, config.epToDeathWarrior, DEATH_KNIGHT, config.epToDeathKnight, OVERLORD, config.epToOVERLORD);
        // EP is magicule plus aura: 2000 + 1000 = 3000. Against ZOMBIE's default of 6000 that
        // gives 50.
        player.playerData.setBaseMagicule(2000, player);
        player.playerData.setBaseAura(1000, player);
        assertEquals(50.0, race(ZOMBIE).getEvolutionPercentage(player));
        thresholds.forEach((id, threshold) -> {
            // For example, a threshold of 200000 gives 3000*100/200000 = 1.5. The 1e-9 tolerance
            // absorbs floating-point division error.
            assertEquals(3000 * 100.0 / threshold.get(), race(id).getEvolutionPercentage(player), 1e-9, id.toString());
            assertEquals(List.of("tensura.evolution_menu.ep_requirement"), race(id).getRequirementsForRendering(player).stream().map(UndeadRacesTest::key).toList());
        });
    }

    @Test
    void awakeningRacesAreAllOrNothing() {
        for (ResourceLocation id : List.of(DEATH_CAVALIER, HEAVY_SKELETON_WARRIOR)) {
            // Even 1e9 aura gives 0, because EP does not count here. Only trueDemonLord or
            // trueHero gives 100.
            player.playerData.setBaseAura(1.0E9, player);
            assertEquals(0.0, race(id).getEvolutionPercentage(player));
            player.playerData.trueDemonLord = true;
            assertEquals(100.0, race(id).getEvolutionPercentage(player));
            // Each flag is reset after its check so the other flag is tested alone.
            player.playerData.trueDemonLord = false;
            player.playerData.trueHero = true;
            assertEquals(100.0, race(id).getEvolutionPercentage(player));
            player.playerData.trueHero = false;
            // With both flags off, the first requirement line is the awakening key.
            assertEquals("tensura.evolution_menu.awaken_requirement", key(race(id).getRequirementsForRendering(player).get(0)));
        }
    }

    @Test
    void elderLichCountsCappedHumanKillsAndOtherModsStatsOnBothSides() {
        Race lich = race(ELDER_LICH);
        LocalPlayer client = new LocalPlayer(new ClientLevel(), "Ainz");
        // The same numbers must come out for a server player and a client LocalPlayer.
        for (Player p : List.of(player, client)) {
            p.epData.setHumanKill(1000);
            // With the default cap of 2000, human kills are worth at most 25: 1000 kills gives
            // 1000/2000*25 = 12.5, and 5000 kills is capped at 25.
            assertEquals(12.5, lich.getEvolutionPercentage(p));
            p.epData.setHumanKill(5000);
            assertEquals(25.0, lich.getEvolutionPercentage(p));
        }
        // Entity types and an item are registered under other mods' ids so the stat entries below
        // have keys to count. DirewolfEntity::new serves only as a factory.
        EntityType<DirewolfEntity> lichType = EntityType.Builder.m_20704_(DirewolfEntity::new, MobCategory.MISC).m_20712_("lich");
        EntityType<DirewolfEntity> deadKing = EntityType.Builder.m_20704_(DirewolfEntity::new, MobCategory.MISC).m_20712_("dead_king");
        Item book = new Item();
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("bosses_of_mass_destruction:lich"), lichType);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("irons_spellbooks:dead_king"), deadKing);
        ForgeRegistries.ITEMS.register(new ResourceLocation("cataclysm_spellbooks:abyss_spell_book"), book);
        for (Player p : List.of(player, client)) {
            p.stats.setValue(p, Stats.f_12986_.m_12902_(lichType), 4);
            p.stats.setValue(p, Stats.f_12986_.m_12902_(deadKing), 1);
            // Kills stay capped at 25, and these stat entries lift the total to 50 and then to
            // 100.
            assertEquals(50.0, lich.getEvolutionPercentage(p));
            p.stats.setValue(p, Stats.f_12986_.m_12902_(lichType), 5);
            p.stats.setValue(p, Stats.f_12984_.m_12902_(book), 1);
            assertEquals(100.0, lich.getEvolutionPercentage(p));
        }
        List<Component> lines = lich.getRequirementsForRendering(player);
        assertEquals(4, lines.size());
        // The fourth line carries the kill cap, 2000 by default, as its first argument.
        assertEquals(2000, ((MutableComponent) lines.get(3)).getArgs()[0]);
    }

    @Test
    void elderLichCountsOnADedicatedServerWhereClientClassesAreAbsent() throws Exception {
        List<URL> path = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) path.add(Path.of(entry).toUri().toURL());
        // The loader's parent is the platform loader, so classes on the test classpath are loaded
        // again inside it. Its findClass rejects net.minecraft.client.*, so any path that touches
        // client classes fails to link.
        try (URLClassLoader server = new URLClassLoader(path.toArray(URL[]::new), ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("net.minecraft.client.")) throw new ClassNotFoundException(name);
                return super.findClass(name);
            }
        }) {
            // The static method is invoked by reflection inside that loader. It must give the same
            // 12.5 for 1000 kills as on client and server.
            assertEquals(12.5, server.loadClass(DedicatedServer.class.getName()).getMethod("elderLichPercentage").invoke(null));
        }
    }

    /**
     * This must be public and static so that getMethod and invoke(null) can reach it. Its body
     * runs against the isolated loader's own copies of the classes, including race().
     */
    public static class DedicatedServer {
        public static double elderLichPercentage() throws Exception {
            // The loader is set up as a dedicated server before any race is looked up.
            FMLLoader.load(Files.createTempDirectory("server"), Dist.DEDICATED_SERVER);
            ServerPlayer player = new ServerPlayer(new ServerLevel(), "Ainz");
            player.epData.setHumanKill(1000);
            return race(ELDER_LICH).getEvolutionPercentage(player);
        }
    }

    @Test
    void playersOfTheModsRacesAreUndeadAndNoOneElseChanges() {
        ServerLevel level = (ServerLevel) player.m_9236_();
        for (ResourceLocation id : ALL) {
            // Every race in ALL must make its player count as undead.
            player.playerData.race = race(id);
            assertTrue(RaceHelper.isUndead(player), id.toString());
        }
        UndeadRace undead = (UndeadRace) race(UNDEAD);
        assertTrue(undead.passivelyFriendlyWith(player));
        // This anonymous subclass inverts heal and harm, so it must count as undead and be treated
        // as friendly.
        DirewolfEntity zombieMob = Host.at(level, new DirewolfEntity(Tensura.DIREWOLF.get(), level) {
            @Override
            public boolean isInvertedHealAndHarm() { return true; }
        }, 1, 0, 0);
        assertTrue(RaceHelper.isUndead(zombieMob) && undead.passivelyFriendlyWith(zombieMob));
        assertFalse(RaceHelper.isUndead(Host.mob(level, 2)) || undead.passivelyFriendlyWith(Host.mob(level, 3)));
        // The base mod's WIGHT, and having no race at all, both leave the player not undead.
        player.playerData.race = TensuraRaces.WIGHT.get();
        assertFalse(RaceHelper.isUndead(player));
        player.playerData.race = null;
        assertFalse(RaceHelper.isUndead(player));
    }
}
