/*
 * Boots the mod once per JVM, in a fresh temporary game directory on the CLIENT side, when the
 * class is first initialized; load() does nothing but trigger that. The helpers then place players
 * and direwolves in a level and teach skills. Each returns what it made, so tests can use it in
 * one expression.
 */
package com.sysalia.ash_of_sin_overlord;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.Tensura;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.entity.DirewolfEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

/** Loads the mod once in the stand-in host, and makes the players, mobs and skills a test plays with. */
public final class Host {
    public static final Path GAME_DIR;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("game");
            FMLLoader.load(GAME_DIR, Dist.CLIENT);
        } catch (Exception e) {
            // A failed load makes this class unusable; later uses then throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void load() {
    }

    public static <T extends Entity> T at(Level level, T entity, double x, double y, double z) {
        // Coordinates go to m_6034_ before the entity is passed to the level's m_7967_.
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public static ServerPlayer player(ServerLevel level, String name, double x) {
        return at(level, new ServerPlayer(level, name), x, 0, 0);
    }

    public static DirewolfEntity mob(Level level, double x) {
        return at(level, Tensura.DIREWOLF.get().create(level), x, 0, 0);
    }

    public static ManasSkillInstance learn(LivingEntity entity, Supplier<? extends ManasSkill> skill) {
        SkillUtils.learnSkill(entity, skill.get());
        // Null if the skill is absent after learnSkill.
        return entity.skills.getSkill(skill.get()).orElse(null);
    }
}
