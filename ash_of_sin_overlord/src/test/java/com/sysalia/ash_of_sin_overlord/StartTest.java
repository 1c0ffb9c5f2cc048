/*
 * Checks what loading the mod leaves behind. These are the counts of the mod's own skills (11) and
 * races (13), the soul entity type under ash_of_sin_overlord:soul, and a protocol version built
 * from the mod version. It also checks the default config written to disk, a renderer provider for
 * the soul, and that giving a player the UNDEAD race makes RaceHelper.isUndead true.
 */
package com.sysalia.ash_of_sin_overlord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.race.RaceHelper;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.sysalia.ash_of_sin_overlord.network.OverlordNetwork;
import com.sysalia.ash_of_sin_overlord.registry.entity.OverlordEntityTypes;
import com.sysalia.ash_of_sin_overlord.registry.race.OverlordRaces;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Counts values whose registry key has the mod's namespace, so entries from Tensura or other
     * mods are left out.
     */
    private static long ownEntries(IForgeRegistry<?> registry) {
        return registry.getValues().stream().filter(v -> key(registry, v).getNamespace().equals("ash_of_sin_overlord")).count();
    }

    /**
     * The registry is wildcard-typed; binding it to V lets getKey take the value, and the
     * unchecked cast holds because the value came from that registry.
     */
    @SuppressWarnings("unchecked")
    private static <V> ResourceLocation key(IForgeRegistry<V> registry, Object value) { return registry.getKey((V) value); }

    @Test
    void loadingTheModRegistersItsPartsAndAppliesItsMixins() throws Exception {
        Host.load();
        assertEquals(11, ownEntries(SkillAPI.getSkillRegistry()));
        assertEquals(13, ownEntries(TensuraRaces.RACE_REGISTRY.get()));
        assertEquals(OverlordEntityTypes.SOUL.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ash_of_sin_overlord", "soul")));
        String version = ModList.get().getModFileById("ash_of_sin_overlord").versionString();
        // Version 1.2.0, for example, must give protocol version 120.
        assertEquals(version.replace(".", ""), OverlordNetwork.INSTANCE.getProtocolVersion());
        assertTrue(OverlordNetwork.INSTANCE.accepts(version.replace(".", "")));
        String config = Files.readString(Host.GAME_DIR.resolve("config/ash_of_sin_overlord-common.toml"));
        // On failure the whole file is printed as the message.
        assertTrue(config.contains("epToZombie = 6000.0") && config.contains("humanKillToElderLich = 2000"), config);
        assertTrue(EntityRenderers.PROVIDERS.containsKey(OverlordEntityTypes.SOUL.get()));

        ServerPlayer player = new ServerPlayer(new ServerLevel(), "Ainz");
        assertFalse(RaceHelper.isUndead(player));
        player.playerData.race = TensuraRaces.RACE_REGISTRY.get().getValue(OverlordRaces.UNDEAD);
        assertTrue(RaceHelper.isUndead(player));
    }
}
