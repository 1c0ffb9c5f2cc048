/*
 * Implements a two-mode unique skill built around consuming and reviving souls. While it is
 * toggled, ticking earns mastery, and the user's physical hits apply Soul Drain. Mode 1, while
 * held, scans living entities around the user and consumes the first one that qualifies. For a
 * player user, this moves soul points, magicule and aura to the user, and a non-player victim
 * leaves a SoulEntity. Mode 2, on press, revives nearby SoulEntity instances as owned
 * subordinates, paid for in soul points. While the skill is toggled, a subordinate's death also
 * leaves a SoulEntity, and every capability change is synced right after it is made.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.unique;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillHelper;
import com.github.manasmods.tensura.ability.TensuraSkillInstance;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.client.particle.TensuraParticleHelper;
import com.github.manasmods.tensura.entity.DirewolfEntity;
import com.github.manasmods.tensura.entity.SissieEntity;
import com.github.manasmods.tensura.entity.multipart.EvilCentipedeBody;
import com.github.manasmods.tensura.entity.multipart.TempestSerpentBody;
import com.github.manasmods.tensura.entity.template.HumanoidNPCEntity;
import com.github.manasmods.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;
import com.github.manasmods.tensura.registry.particle.TensuraParticles;
import com.github.manasmods.tensura.util.damage.DamageSourceHelper;
import com.github.manasmods.tensura.util.damage.TensuraDamageSources;
import com.sysalia.ash_of_sin_overlord.entity.projectile.skill.SoulEntity;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DarkSoulSkill extends Skill {
    public DarkSoulSkill() {
        super(SkillType.UNIQUE);
    }

    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/unique/dark_soul.png");
    }

    /**
     * The EP a holder needs to obtain this skill; learningCost and the mastery cap of 3000 are
     * also fixed constants.
     */
    public double getObtainingEpCost() {
        return 50000.0;
    }

    public int getMaxMastery() {
        return 3000;
    }

    public double learningCost() {
        return 10000.0;
    }

    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return true;
    }

    /**
     * Ticking happens only while the skill is toggled, so onTick's mastery counter advances only
     * then.
     */
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return instance.isToggled();
    }

    public int modes() {
        return 2;
    }


    /**
     * Switches between modes 1 and 2 whatever the reverse flag is, so from any mode other than 1
     * the next mode is 1.
     */
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        return instance.getMode() == 1 ? 2 : 1;
    }

    /**
     * Any mode outside 1 and 2 gets the component built by m_237119_ rather than a translation
     * key.
     */
    public Component getModeName(int mode) {
        return switch (mode) {
            case 1 -> Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_soul.destined_death");
            case 2 -> Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_soul.naraka_majesty");
            default -> Component.m_237119_();
        };
    }

    /**
     * Using the skill costs no magicule; its price is paid in soul points inside onHeld and
     * reviveSoul.
     */
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0.0;
    }

    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        this.onToggle(instance, entity, true);
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        this.onToggle(instance, entity, false);
    }

    /**
     * Both toggle hooks route here with a flag, but this method does nothing for either state.
     */
    public void onToggle(ManasSkillInstance instance, LivingEntity entity, Boolean on) {
    }

    /**
     * Only player users are counted. A mastery point is granted when the stored count is a
     * multiple of 6, before the increment, so ticks 0, 6 and 12 each earn one. The counter
     * persists in the instance tag.
     */
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        if (entity instanceof Player) {
            CompoundTag tag = instance.getOrCreateTag();
            int time = tag.m_128451_("activatedTimes");
            if (time % 6 == 0) {
                this.addMasteryPoint(instance, entity);
            }

            tag.m_128405_("activatedTimes", time + 1);
        }
    }

    public void onTouchEntity(ManasSkillInstance instance, LivingEntity attacker, LivingHurtEvent e) {
        // Applies only when the skill is toggled or slotted, the damage source's entity is the
        // attacker itself, and the hit is physical, so projectiles and other indirect damage do
        // not apply the drain.
        if ((instance.isToggled() || this.isInSlot(attacker)) && e.getSource().m_7640_() == attacker && DamageSourceHelper.isPhysicalAttack(e.getSource())) {
            LivingEntity target = e.getEntity();
            // Soul Drain is applied for 120 at level 2, with the attacker recorded as its source.
            SkillHelper.addEffectWithSource(target, attacker, TensuraMobEffects.SOUL_DRAIN.get(), 120, 2);
        }

    }

    /**
     * Mode 1 behaviour: returning true means a target was consumed on this held tick.
     */
    public boolean onHeld(ManasSkillInstance instance, LivingEntity living, int heldTicks) {
        if (instance.getMode() != 1) {
            return false;
        } else if (living instanceof Player player && TensuraPlayerCapability.getSoulPoints(player) / 1000 < 10000) {
            player.m_5661_(Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_soul.destined_death.not_enough_souls").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
            return false;
        } else if (heldTicks % 60 == 0 && heldTicks > 0) {
            this.addMasteryPoint(instance, living);
        }

        // Candidates exclude the user itself, entities failing m_6084_ and entities m_7307_
        // reports as allied with the user. The 50.0 range matches the soul search in onPressed and
        // the distance limit in onSubordinateDeath.
        List<LivingEntity> targets = living.m_9236_().m_45976_(LivingEntity.class, living.m_20191_().m_82400_(50.0)).stream().filter((entity) -> (!entity.m_7306_(living) && entity.m_6084_() && !entity.m_7307_(living))).toList();
        if (targets.isEmpty()) {
            return false;
        } else {
            // anyMatch stops at the first consumed target. The peek therefore plays sound and
            // particles around the user once for each valid target checked up to that point, and
            // later targets are not touched on this tick.
            return targets.stream().filter(this::isValidTarget).peek((target) -> this.processEffects(living)).anyMatch((target) -> this.handleSoulConsume(instance, living, target));
        }
    }

    /**
     * Rejects a player whose f_35934_ ability flag is set, or one for which both m_7500_ and
     * m_5833_ hold. Every non-player entity passes.
     */
    private boolean isValidTarget(LivingEntity target) {
        if (target instanceof Player player) {
            if (player.m_150110_().f_35934_) {
                return false;
            }

            if (player.m_7500_() && player.m_5833_()) {
                return false;
            }
        }
        return true;
    }

    private void processEffects(LivingEntity living) {
        living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1.0F, 1.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(living, TensuraParticles.SOUL.get(), 1.0);
    }

    /**
     * A target qualifies when any one of three conditions holds. Its m_21223_ value may be under a
     * fifth of its m_21233_ value (15 of 100 qualifies). Its EP may be under a fifth of the user's
     * EP (1,900 against 10,000 qualifies). Or it may carry Fear with m_19564_ of at least 4.
     */
    private boolean handleSoulConsume(ManasSkillInstance instance, LivingEntity living, LivingEntity target) {
        double ownerEP = TensuraEPCapability.getEP(living);
        MobEffectInstance fear = target.m_21124_(TensuraMobEffects.FEAR.get());
        boolean shouldConsume = target.m_21223_() < target.m_21233_() * 0.2 || TensuraEPCapability.getEP(target) < ownerEP * 0.2 || fear != null && fear.m_19564_() >= 4;
        if (shouldConsume) {
            if (living instanceof Player sourcePlayer) {
                // The target's soul points move to the user before handlePlayerLogic runs, so the
                // soul points soulConsume later reads already include them.
                if (target instanceof Player targetPlayer) {
                    this.handlePlayerSoulTransfer(targetPlayer, sourcePlayer);
                }

                return this.handlePlayerLogic(instance, sourcePlayer, target);
            } else {
                this.soulConsume(living, target);
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * Consumption for a player user depends on the target's EP capability. A target without one is
     * never consumed and returns false.
     */
    private boolean handlePlayerLogic(ManasSkillInstance instance, Player player, LivingEntity target) {
        UUID uuid = player.m_20148_();
        return TensuraEPCapability.getFrom(target).map((capability) -> {
            boolean success = false;
            // When the recorded permanent or temporary owner matches the user's UUID, that owner
            // is cleared, Mind Control is removed and the attempt counts as a success.
            if (Objects.equals(capability.getPermanentOwner(), uuid) && capability.getPermanentOwner() != uuid) {
                capability.setPermanentOwner(null);
                target.m_21195_(TensuraMobEffects.MIND_CONTROL.get());
                success = true;
            }

            if (Objects.equals(capability.getTemporaryOwner(), uuid) && capability.getTemporaryOwner() != uuid) {
                capability.setTemporaryOwner(null);
                target.m_21195_(TensuraMobEffects.MIND_CONTROL.get());
                success = true;
            }

            // A target missing either owner also counts as a success, and Mind Control is removed
            // from it.
            if (capability.getTemporaryOwner() == null || capability.getPermanentOwner() == null) {
                target.m_21195_(TensuraMobEffects.MIND_CONTROL.get());
                success = true;
            }

            // The capability is synced before soulConsume so that the ownership changes are sent
            // out even if the damage below kills the target. The attempt also earns a mastery
            // point.
            if (success) {
                TensuraEPCapability.sync(target);
                this.soulConsume(player, target);
                this.addMasteryPoint(instance, player);
            }

            return success;
        }).orElse(false);
    }



    private void soulConsume(LivingEntity living, LivingEntity target) {
        // Damage equals 100 times the target's m_21233_ value, using the soul-consume source
        // attributed to the user.
        target.m_6469_(TensuraDamageSources.soulConsume(living), target.m_21233_() * 100.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(target, TensuraParticles.SOUL.get(), 1.0);
        // Only a server player user collects resources. For any other user, this method stops
        // after the damage and particles.
        if (living instanceof ServerPlayer player) {
            // Soul points are read once here, and both branches below store this value minus 1%,
            // using integer division: 10,000,000 becomes 9,900,000.
            int soulPoints = TensuraPlayerCapability.getSoulPoints(player);
            if (target instanceof ServerPlayer targetPlayer) {
                // Player targets are drained only if the m_21224_ check passes after the damage.
                if (targetPlayer.m_21224_()) {
                    // AtomicReference holders carry values out of the ifPresent lambdas, which
                    // cannot assign to local variables. If a capability is absent, the added
                    // amount stays 0.0.
                    AtomicReference<Double> targetMP = new AtomicReference<>(0.0);
                    AtomicReference<Double> targetAP = new AtomicReference<>(0.0);
                    TensuraPlayerCapability.getFrom(targetPlayer).ifPresent((capability) -> {
                        targetMP.set(capability.getMagicule());
                        targetAP.set(capability.getAura());
                        // The victim keeps 500 magicule and 500 aura, lowered further if its
                        // maximum attributes are smaller.
                        capability.setMagicule(500.0);
                        capability.setAura(500.0);
                        if (capability.getMagicule() > targetPlayer.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get())) {
                            capability.setMagicule(targetPlayer.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get()));
                        }

                        if (capability.getAura() > targetPlayer.m_21133_(TensuraAttributeRegistry.MAX_AURA.get())) {
                            capability.setAura(targetPlayer.m_21133_(TensuraAttributeRegistry.MAX_AURA.get()));
                        }

                        TensuraPlayerCapability.sync(targetPlayer);
                    });
                    TensuraPlayerCapability.getFrom(player).ifPresent((capability) -> {
                        double playerMP = capability.getMagicule();
                        double playerAP = capability.getAura();
                        // The user gains the victim's previous magicule and aura, capped at the
                        // user's own maxima. For example, 900 plus 300 with a maximum of 1,000
                        // leaves 1,000.
                        capability.setMagicule(playerMP + targetMP.get());
                        capability.setAura(playerAP + targetAP.get());
                        if (capability.getMagicule() > player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get())) {
                            capability.setMagicule(player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get()));
                        }

                        if (capability.getAura() > player.m_21133_(TensuraAttributeRegistry.MAX_AURA.get())) {
                            capability.setAura(player.m_21133_(TensuraAttributeRegistry.MAX_AURA.get()));
                        }

                        capability.setSoulPoints(soulPoints - soulPoints / 100);
                        TensuraPlayerCapability.sync(player);
                    });
                }
            } else if (target.m_21224_()) {
                AtomicReference<Double> targetMP = new AtomicReference<>(0.0);
                AtomicReference<Double> targetAP = new AtomicReference<>(0.0);
                TensuraEPCapability.getFrom(target).ifPresent((capability) -> {
                    // Half of the target's EP is credited as magicule and half as aura. An EP of
                    // 4,000 gives the user 2,000 of each before capping, and the target's own EP
                    // is left unchanged.
                    targetMP.set(capability.getEP() * 0.5);
                    targetAP.set(capability.getEP() * 0.5);
                    TensuraEPCapability.sync(target);
                });
                TensuraPlayerCapability.getFrom(player).ifPresent((capability) -> {
                    double playerMP = capability.getMagicule();
                    double playerAP = capability.getAura();
                    capability.setMagicule(playerMP + targetMP.get());
                    capability.setAura(playerAP + targetAP.get());
                    if (capability.getMagicule() > player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get())) {
                        capability.setMagicule(player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get()));
                    }

                    if (capability.getAura() > player.m_21133_(TensuraAttributeRegistry.MAX_AURA.get())) {
                        capability.setAura(player.m_21133_(TensuraAttributeRegistry.MAX_AURA.get()));
                    }

                    capability.setSoulPoints(soulPoints - soulPoints / 100);
                    TensuraPlayerCapability.sync(player);
                });
                Level level = living.m_9236_();
                // A SoulEntity holding the target's data is spawned at the target's position with
                // a fresh random UUID. This makes it a revival candidate for mode 2.
                if (level instanceof ServerLevel serverLevel) {
                    try {
                        SoulEntity soul = new SoulEntity(level, target.m_20183_());
                        soul.setOriginalEntityData(target, living);
                        soul.m_20084_(UUID.randomUUID());
                        // A rejected spawn is turned into an exception so that it reaches the same
                        // logging path as construction errors. Errors are printed and never passed
                        // on to the caller.
                        if (!serverLevel.m_7967_(soul)) {
                            throw new RuntimeException("Failed to add SoulEntity to the server");
                        }
                    } catch (Exception exception) {
                        System.err.println("Error spawning SoulEntity: " + exception.getMessage());
                        exception.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Both soul totals are read before either is written, so the user ends with their sum and the
     * target with zero. For example, 3,000 and 5,000 become 8,000 and 0.
     */
    private void handlePlayerSoulTransfer(Player targetPlayer, Player sourcePlayer) {
        int targetSoul = TensuraPlayerCapability.getSoulPoints(targetPlayer);
        int sourceSoul = TensuraPlayerCapability.getSoulPoints(sourcePlayer);
        TensuraPlayerCapability.getFrom(targetPlayer).ifPresent((capability) -> {
            capability.setSoulPoints(0);
            TensuraPlayerCapability.sync(targetPlayer);
        });
        TensuraPlayerCapability.getFrom(sourcePlayer).ifPresent((capability) -> {
            capability.setSoulPoints(targetSoul + sourceSoul);
            TensuraPlayerCapability.sync(sourcePlayer);
        });
    }

    /**
     * Called when a subordinate dies. Only Mob entities within 50.0 of the owner leave a
     * SoulEntity, and only while the skill is toggled.
     */
    public void onSubordinateDeath(ManasSkillInstance instance, LivingEntity owner, LivingDeathEvent e) {
        if (instance.isToggled()) {
            LivingEntity originalEntity = e.getEntity();
            if (originalEntity instanceof Mob) {
                if (originalEntity.m_20270_(owner) > 50.0F) {
                    return;
                }

                Level level = owner.m_9236_();
                if (level instanceof ServerLevel serverLevel) {
                    try {
                        SoulEntity soul = new SoulEntity(level, originalEntity.m_20183_());
                        soul.setOriginalEntityData(originalEntity, owner);
                        soul.m_20084_(UUID.randomUUID());
                        // The skill's cooldown is reset to 0 before the spawn is attempted, so it
                        // is reset even if the spawn then fails.
                        instance.setCoolDown(0);
                        if (!serverLevel.m_7967_(soul)) {
                            throw new RuntimeException("Failed to add SoulEntity to the server");
                        }

                        if (owner instanceof Player player) {
                            player.m_5661_(Component.m_237110_("ash_of_sin_overlord.skill.mode.dark_soul.naraka_majesty.soul_sleep", originalEntity.m_7755_()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_PURPLE)), false);
                        }
                    } catch (Exception exception) {
                        System.err.println("Error spawning SoulEntity: " + exception.getMessage());
                        exception.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Mode 2 behaviour: revives every eligible SoulEntity in range in a single press.
     */
    public void onPressed(ManasSkillInstance instance, LivingEntity living) {
        if (instance.getMode() == 2) {
            if (living instanceof Player player) {
                // Player users need at least 1,000,000 soul points just to attempt revival. Each
                // soul's own price is checked again in reviveSoul.
                if (TensuraPlayerCapability.getSoulPoints(player) / 1000 < 1000) {
                    return;
                }
            }

            List<SoulEntity> souls = living.m_9236_().m_45976_(SoulEntity.class, living.m_20191_().m_82400_(50.0)).stream().toList();
            // An empty search only notifies players, and the message is sent with the true flag
            // rather than false as elsewhere.
            if (souls.isEmpty() && living instanceof Player player) {
                player.m_5661_(Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_soul.naraka_majesty.no_valid_soul").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
            }

            // Only a player can revive: the cost is paid in its soul points.
            for (SoulEntity soul : souls) {
                if (soul != null && soul.m_6084_() && soul.hasOriginalEntityData() && living instanceof Player owner) {
                    this.reviveSoul(instance, soul, owner);
                    // A mastery point is added for every soul attempted here, whether or not
                    // reviveSoul actually paid for and spawned the entity.
                    instance.addMasteryPoint(living);
                }
            }

        }
    }

    /**
     * Revival depends on the soul's stored tag containing an "id" entry. Without it, the entity
     * type cannot be resolved and the owner is told the data is invalid.
     */
    private void reviveSoul(ManasSkillInstance instance, SoulEntity soul, Player owner) {
        if (soul != null && soul.m_6084_() && soul.hasOriginalEntityData()) {
            Level level = soul.m_9236_();
            CompoundTag entityData = soul.getOriginalEntityData();
            if (!entityData.m_128441_("id")) {
                owner.m_5661_(Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_soul.naraka_majesty.invalid_data").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
            } else {
                // This first entity, built from the stored tag, is never added to the level. It is
                // used only to read the EP that sets the price.
                LivingEntity dummyEntity = (LivingEntity)EntityType.m_20645_(entityData, level, (entity) -> entity);
                if (dummyEntity != null) {
                    double cost = TensuraEPCapability.getEP(dummyEntity);
                    int soulPoints = TensuraPlayerCapability.getSoulPoints(owner);
                    // The required soul points are the larger of 10,000,000 and 1,000 times
                    // cost/100. An EP of 2,000,000 therefore requires 20,000,000, while 500,000 EP
                    // still requires 10,000,000.
                    if (soulPoints / 1000 < Math.max(10000.0, cost / 100.0)) {
                        owner.m_5661_(Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_soul.naraka_majesty.not_enough_souls").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
                    } else {
                        TensuraPlayerCapability.getFrom(owner).ifPresent((capability) -> {
                            // The charge is 10 times the EP, cast to int. An EP of 2,000,000
                            // removes 20,000,000 soul points, and the same amount is added as
                            // mastery.
                            capability.setSoulPoints((int)(soulPoints - 10.0 * cost));
                            TensuraPlayerCapability.sync(owner);
                        });
                        this.addMasteryPoint(instance, owner, (int)(10.0 * cost));
                        // A second, separate entity is built from the same tag. This is the one
                        // that is restored and spawned.
                        LivingEntity actualEntity = (LivingEntity)EntityType.m_20645_(entityData, level, (entity) -> entity);
                        if (actualEntity != null) {
                            actualEntity.m_21153_(actualEntity.m_21233_());
                            actualEntity.m_5496_(SoundEvents.f_12513_, 2.0F, 1.0F);
                            TensuraParticleHelper.addServerParticlesAroundSelf(actualEntity, ParticleTypes.f_123767_, 2.0);
                            // Before the entity is added to the level, it is given full m_21233_
                            // health, its m_21219_ call, a f_19606_ effect for 180 at level 4, and
                            // an emptied inventory and equipment.
                            actualEntity.m_21219_();
                            actualEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 4));
                            this.clearInventory(actualEntity);
                            TensuraEPCapability.getFrom(actualEntity).ifPresent((capability) -> {
                                double maxSHP = actualEntity.m_21133_(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get());
                                capability.setSpiritualHealth(maxSHP);
                                // The reviver becomes both temporary and permanent owner. EP is
                                // reduced by 20%, so 1,000 becomes 800, and spiritual health is
                                // set to its maximum attribute.
                                capability.setTemporaryOwner(owner.m_20148_());
                                capability.setPermanentOwner(owner.m_20148_());
                                capability.setEP(actualEntity, capability.getEP() - capability.getEP() * 0.2);
                                TensuraEPCapability.sync(actualEntity);
                            });
                            level.m_7967_(actualEntity);
                            // A 30 cooldown is set only while the skill is not yet mastered by the
                            // owner.
                            if (!instance.isMastered(owner)) {
                                instance.setCoolDown(30);
                            }

                            // The soul is removed only when m_5776_ is false for the level, so a
                            // single press does not revive it twice.
                            if (!level.m_5776_()) {
                                soul.m_146870_();
                            }

                            owner.m_5661_(Component.m_237110_("ash_of_sin_overlord.skill.mode.dark_soul.naraka_majesty.life", actualEntity.m_7755_()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)), false);
                        } else {
                            System.out.println("Failed to revive subordinate from entityData: " + entityData);
                        }
                    }
                }
            }
        }
    }


    /**
     * Empties the internal inventory of the listed entity types. Then, for any entity, it puts
     * f_41852_ stacks in both hands and sets every ARMOR-type equipment slot to the empty stack,
     * so a revived entity carries nothing.
     */
    private void clearInventory(LivingEntity ariseEntity) {
        if (ariseEntity instanceof HumanoidNPCEntity humanoidNPC) {
            humanoidNPC.inventory.m_6211_();
        } else if (ariseEntity instanceof DirewolfEntity direWolf) {
            direWolf.inventory.m_6211_();
        } else if (ariseEntity instanceof SissieEntity sissie) {
            sissie.inventory.m_6211_();
        } else if (ariseEntity instanceof EvilCentipedeBody evilCentipede) {
            evilCentipede.inventory.m_6211_();
        } else if (ariseEntity instanceof TempestSerpentBody tempestSerpent) {
            tempestSerpent.inventory.m_6211_();
        } else if (ariseEntity instanceof SissieEntity sissie) {
            sissie.inventory.m_6211_();
        }

        ariseEntity.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41852_, 1));
        ariseEntity.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_41852_, 1));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ariseEntity.m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }
}
