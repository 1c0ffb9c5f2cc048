// Stand-in for the base mod's SkillHelper (stubs/): targeting along the look direction, magicule use and gain, effects.
package com.github.manasmods.tensura.ability;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.capability.race.ITensuraPlayerCapability;
import com.github.manasmods.tensura.registry.attribute.TensuraAttributeRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class SkillHelper {
    private static final double STEP = 0.1;

    /** The point at that distance along the entity's look ray, from its eyes. */
    private static Vec3 rayPoint(LivingEntity entity, double distance) {
        return entity.getEyePosition().add(entity.lookAngle.normalize().scale(distance));
    }

    /** The nearest living entity the look ray meets within the distance (the flag is not used by the stand-in). */
    public static LivingEntity getTargetingEntity(LivingEntity entity, double distance, boolean flag) {
        List<LivingEntity> candidates = entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(distance + 2))
                .stream().filter(other -> other != entity).toList();
        for (double t = 0; t <= distance; t += STEP) {
            Vec3 point = rayPoint(entity, t);
            for (LivingEntity candidate : candidates) {
                if (candidate.m_20191_().contains(point)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /** The first block that is not air along the look ray, or a miss where the ray ends. */
    public static BlockHitResult getPlayerPOVHitResult(Level level, LivingEntity entity, ClipContext.Fluid fluid, double distance) {
        for (double t = 0; t <= distance; t += STEP) {
            Vec3 point = rayPoint(entity, t);
            BlockPos pos = BlockPos.containing(point.x(), point.y(), point.z());
            if (!level.m_8055_(pos).m_60795_()) {
                return new BlockHitResult(pos, false);
            }
        }
        Vec3 end = rayPoint(entity, distance);
        return new BlockHitResult(BlockPos.containing(end.x(), end.y(), end.z()), true);
    }

    /** A player with no magicule left, or less than the cost, is out and told so; else it pays the cost. */
    public static boolean outOfMagicule(LivingEntity entity, ManasSkillInstance instance) {
        if (!(entity instanceof Player player)) {
            return false;
        }
        double cost = instance.getSkill() instanceof TensuraSkill skill ? skill.magiculeCost(entity, instance) : 0;
        ITensuraPlayerCapability cap = player.playerData;
        if (cap.getMagicule() <= 0 || cap.getMagicule() < cost) {
            player.m_5661_(Component.m_237115_("tensura.skill.lack_magicule").m_130940_(ChatFormatting.RED), true);
            return true;
        }
        cap.setMagicule(cap.getMagicule() - cost);
        return false;
    }

    public static void addEffectWithSource(LivingEntity target, LivingEntity source, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance instance = new MobEffectInstance(effect, duration, amplifier);
        instance.source = source;
        target.m_7292_(instance);
    }

    public static boolean isSubordinate(LivingEntity owner, LivingEntity target) {
        UUID id = owner.m_20148_();
        return id.equals(target.epData.getPermanentOwner()) || id.equals(target.epData.getTemporaryOwner());
    }

    /** Removes the effects the predicate accepts; a player pays the cost when any went. */
    public static boolean removePredicateEffect(LivingEntity entity, Predicate<MobEffect> predicate, double cost) {
        List<MobEffect> removed = entity.getActiveEffects().keySet().stream().filter(predicate).toList();
        removed.forEach(entity::m_21195_);
        if (!removed.isEmpty() && entity instanceof Player player) {
            player.playerData.setMagicule(player.playerData.getMagicule() - cost);
        }
        return !removed.isEmpty();
    }

    /** A player's maximum magicule is its base magicule; anyone else grows in EP. */
    public static void gainMaxMP(LivingEntity entity, double amount) {
        if (entity instanceof Player player) {
            player.playerData.setBaseMagicule(player.playerData.getBaseMagicule() + amount, player);
        } else {
            entity.epData.setEP(entity, entity.epData.getEP() + amount);
        }
    }

    public static void gainMaxAP(LivingEntity entity, double amount) {
        if (entity instanceof Player player) {
            player.playerData.setBaseAura(player.playerData.getBaseAura() + amount, player);
        } else {
            entity.epData.setEP(entity, entity.epData.getEP() + amount);
        }
    }

    /** Only players keep a magicule pool; it stops at the maximum unless allowed past it. */
    public static void gainMP(LivingEntity entity, double amount, boolean overMax) {
        if (entity instanceof Player player) {
            double gained = player.playerData.getMagicule() + amount;
            double max = player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get());
            player.playerData.setMagicule(overMax ? gained : Math.min(gained, max));
        }
    }
}
