/*
 * Implements a unique skill whose press action depends on its mode: copying a random skill from a
 * looked-at entity, switching the analysis overlay, opening crafting or enchanting screens,
 * synthesising spiritual entities or cores into skills and energy, and separating skills, effects
 * or block states. onPressed dispatches on instance.getMode() through a chain of separate checks,
 * and most branches use the owner's mastery to set chances, ranges and cooldowns. While toggled
 * on, onBeingDamaged gives the owner a chance to learn the skill behind an incoming skill-sourced
 * hit, using copyChance and trueDarkWisdomCanCopy. The instance's NBT tag keeps a list of entity
 * types already synthesised, so the mode 4 energy drain pays out once per type. Each copy or steal
 * taken from another entity goes through a SkillPlunderEvent on the Forge bus, so listeners can
 * cancel it or swap the skill.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.unique;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillHelper;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.ability.TensuraSkillInstance;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.api.entity.subclass.IElementalSpirit;
import com.github.manasmods.tensura.block.CharybdisCoreBlock;
import com.github.manasmods.tensura.block.entity.CharybdisCoreBlockEntity;
import com.github.manasmods.tensura.block.entity.PrayingPathBlockEntity;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.capability.skill.TensuraSkillCapability;
import com.github.manasmods.tensura.client.particle.TensuraParticleHelper;
import com.github.manasmods.tensura.config.TensuraConfig;
import com.github.manasmods.tensura.data.TensuraTags;
import com.github.manasmods.tensura.effect.template.TensuraMobEffect;
import com.github.manasmods.tensura.event.SkillGriefEvent;
import com.github.manasmods.tensura.event.SkillPlunderEvent;
import com.github.manasmods.tensura.menu.DegenerateCraftingMenu;
import com.github.manasmods.tensura.menu.DegenerateEnchantmentMenu;
import com.github.manasmods.tensura.race.RaceHelper;
import com.github.manasmods.tensura.registry.particle.TensuraParticles;
import com.github.manasmods.tensura.util.damage.DamageSourceHelper;
import com.github.manasmods.tensura.util.damage.TensuraDamageSource;
import com.github.manasmods.tensura.util.damage.TensuraDamageSources;
import com.github.manasmods.tensura.world.TensuraGameRules;
import com.sysalia.ash_of_sin_overlord.registry.skill.UniqueSkills;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Registered as a UNIQUE skill; the overridden getters fix its icon, the EP needed to obtain it,
 * its learning cost and a mastery cap of 3000 points.
 */
public class DarkWisdomSkill extends Skill {
    
    public DarkWisdomSkill (){
        super(SkillType.UNIQUE);
    }

    @Override
    public ResourceLocation getSkillIcon(){
        return new ResourceLocation("ash_of_sin_overlord", "textures/skill/unique/dark_wisdom.png");
    }

    @Override
    public double getObtainingEpCost(){
        return 75000;
    }

    @Override
    public int getMaxMastery() {
        return 3000;
    }

    @Override
    public double learningCost() {
        return 10000;
    }

    /**
     * Returns true for any instance and entity, which onBeingDamaged relies on, since it acts only
     * while the instance is toggled.
     */
    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return true;
    }

    @Override
    public int modes(){
        return 3;
    }

    /**
     * Cycles modes 1 to 5 with wrap-around: shifting steps back, so mode 1 goes to 5 and mode 3 to
     * 2; otherwise it steps forward, so mode 5 goes to 1 and mode 3 to 4.
     */
    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean isShifting){
        if (isShifting)
            return instance.getMode() == 1 ? 5 : instance.getMode() - 1;
        else
            return instance.getMode() == 5 ? 1 : instance.getMode() + 1;
    }

    /**
     * Maps mode numbers 1 to 5 to translation keys for analysis, analytical appraisal, crafting,
     * synthesize and separate; any other number yields an empty component.
     */
    public Component getModeName(int mode){
        MutableComponent name;
        switch (mode) {
            case 1:
                name = Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_wisdom.analysis");
                break;
            case 2:
                name = Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_wisdom.analytical_appraisal");
                break;
            case 3:
                name = Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_wisdom.crafting");
                break;
            case 4:
                name = Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_wisdom.synthesize");
                break;
            case 5:
                name = Component.m_237115_("ash_of_sin_overlord.skill.mode.dark_wisdom.separate");
                break;
            default:
                name = Component.m_237119_();
                break;
        }
        return name;
    }

    /**
     * Both toggle callbacks funnel into onToggle with the new state passed as a flag.
     */
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        this.onToggle(instance, entity, true);
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        this.onToggle(instance,entity,false);
    }

    /**
     * Runs the action for the current mode. The mode blocks are separate if statements, but the
     * mode does not change during the call, so only one of them runs; mode 1 casts the owner's
     * level to ServerLevel.
     */
    public void onPressed(ManasSkillInstance instance,LivingEntity entity){
        if (instance.getMode() == 1){
            // Looks for the targeted living entity up to 10 blocks away.
            LivingEntity target = SkillHelper.getTargetingEntity(entity, 10.0, false);
            if (target != null && target.m_6084_()) {
                // Invulnerable, creative or spectator players are skipped without any message,
                // sound or cooldown.
                if (!(target instanceof Player targetPlayer) || !targetPlayer.m_150110_().f_35934_ && !targetPlayer.m_7500_() && !targetPlayer.m_5833_()) {
                    entity.m_21011_(InteractionHand.MAIN_HAND, true);
                    ServerLevel level = (ServerLevel) entity.m_9236_();
                    // Stays true unless a skill is actually learned, and drives the failure
                    // message below.
                    boolean failed = true;
                    List<ManasSkillInstance> collection;
                    if (!instance.isMastered(entity)) {
                        // Before mastery, nextInt(100) gives 0 to 99 and the check passes for 0 to
                        // 50, so 51 of 100 presses get to try; a target that owns Dark Wisdom
                        // itself is never copied from.
                        if (entity.m_217043_().m_188503_(100) <= 50 && !SkillUtils.hasSkill(target, UniqueSkills.DARK_WISDOM.get())) {
                            // Only non-temporary common, extra or unique skills with non-negative
                            // mastery are candidates, as decided by analysisCanCopy.
                            collection = SkillAPI.getSkillsFrom(target).getLearnedSkills().stream().filter(this::analysisCanCopy).toList();
                            if (!collection.isEmpty()) {
                                // Mastery is granted as soon as a candidate exists, before the
                                // event or the learn call, so a cancelled or failed copy still
                                // trains the skill.
                                this.addMasteryPoint(instance, entity);
                                // Picks a uniform index with the target's random source; with
                                // three candidates nextInt(3) yields 0, 1 or 2.
                                ManasSkill random = collection.get(target.m_217043_().m_188503_(collection.size())).getSkill();
                                SkillPlunderEvent event = new SkillPlunderEvent(target, entity, false, random);
                                // A listener may cancel the copy (post returns true) or replace
                                // the skill; learnSkill receives the event's skill and the
                                // instance's remove time, and only a true result counts as
                                // success.
                                if (!MinecraftForge.EVENT_BUS.post(event) && SkillUtils.learnSkill(entity, event.getSkill(), instance.getRemoveTime())) {
                                    // An unmastered success imposes a cooldown of 10; the mastered
                                    // branch below sets none.
                                    instance.setCoolDown(10);
                                    failed = false;
                                    if (entity instanceof Player player) {
                                        player.m_5661_(Component.m_237110_("tensura.skill.acquire", event.getSkill().getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                                    }

                                    level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                                }
                            }
                        }
                    } else {
                        // Once mastered there is no random roll; the same Dark Wisdom check on the
                        // target is applied after the candidate list is built.
                        collection = SkillAPI.getSkillsFrom(target).getLearnedSkills().stream().filter(this::analysisCanCopy).toList();
                        if (!collection.isEmpty() && !SkillUtils.hasSkill(target, UniqueSkills.DARK_WISDOM.get())) {
                            this.addMasteryPoint(instance, entity);
                            ManasSkill random = collection.get(target.m_217043_().m_188503_(collection.size())).getSkill();
                            SkillPlunderEvent event = new SkillPlunderEvent(target, entity, false, random);
                            if (!MinecraftForge.EVENT_BUS.post(event) && SkillUtils.learnSkill(entity, event.getSkill(), instance.getRemoveTime())) {
                                failed = false;
                                if (entity instanceof Player player) {
                                    player.m_5661_(Component.m_237110_("tensura.skill.acquire", event.getSkill().getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                                }

                                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                            }
                        }
                    }

                    // Failure covers a lost roll, no candidates, a cancelled event and a failed
                    // learn; only players get the message and sound, and only unmastered owners
                    // get a cooldown of 5.
                    if (failed && entity instanceof Player player) {
                        player.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        if (!instance.isMastered(entity)) {
                            instance.setCoolDown(5);
                        }
                    }
                }
            }
        }
        // Analytical appraisal works only for players, through their skill capability.
        if (instance.getMode() == 2 && entity instanceof Player player){
            TensuraSkillCapability.getFrom(player).ifPresent((cap) -> {
                // Crouching cycles what the overlay analyses: mode 1 (entities) goes to 2
                // (blocks), 2 goes to 0 (both), and any other value, including 0, goes back to 1.
                if (player.m_6047_()) {
                    switch (cap.getAnalysisMode()) {
                        case 1:
                            cap.setAnalysisMode(2);
                            player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.block").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                            break;
                        case 2:
                            cap.setAnalysisMode(0);
                            player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.both").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                            break;
                        default:
                            cap.setAnalysisMode(1);
                            player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.entity").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                    }

                    player.m_6330_(SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    // Syncs the capability so the client sees the new analysis mode.
                    TensuraSkillCapability.sync(player);
                } else {
                    // Pressing without crouching toggles the analysis level between 2 and 0;
                    // switching on sets the distance to 50 when mastered or 25 otherwise, and
                    // switching off leaves the stored distance unchanged.
                    int analysisLevel = 2;
                    if (cap.getAnalysisLevel() != analysisLevel) {
                        cap.setAnalysisLevel(analysisLevel);
                        cap.setAnalysisDistance(instance.isMastered(entity) ? 50 : 25);
                        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    } else {
                        cap.setAnalysisLevel(0);
                        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }

                    TensuraSkillCapability.sync(player);
                }
            });
        }
        // Crafting mode opens a server-driven menu bound to the player's current block position:
        // the enchantment menu while crouching, the crafting menu otherwise; only a ServerPlayer
        // owner gets a screen.
        if (instance.getMode() == 3){
            Level level = entity.m_9236_();
            if (entity instanceof ServerPlayer serverPlayer) {
                if (serverPlayer.m_6047_()) {
                    NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) -> {
                        return new DegenerateEnchantmentMenu(pContainerId, pPlayerInventory, ContainerLevelAccess.m_39289_(level, serverPlayer.m_20183_()));
                    }, Component.m_237119_()));
                } else {
                    NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) -> {
                        return new DegenerateCraftingMenu(pContainerId, pPlayerInventory, ContainerLevelAccess.m_39289_(level, serverPlayer.m_20183_()));
                    }, Component.m_237119_()));
                }

                serverPlayer.m_6330_(SoundEvents.f_11889_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
        // Synthesize mode first checks the block up to 5 blocks along the owner's view, ignoring
        // fluids.
        if (instance.getMode() == 4){
            Level level = entity.m_9236_();
            BlockHitResult result = SkillHelper.getPlayerPOVHitResult(level, entity, ClipContext.Fluid.NONE, 5.0);
            BlockPos pos = result.m_82425_();
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof CharybdisCoreBlockEntity core) {
                // The core's MODE state picks the config list of skills to grant; inactive and
                // active cores pay 1.5 times their stored EP, and a core in cooldown pays 1.5
                // times the configured fixed EP, so a core holding 20000 EP yields 30000.
                switch (level.m_8055_(pos).m_61143_(CharybdisCoreBlock.MODE)) {
                    case INACTIVE:
                        fusingCore(entity, TensuraConfig.INSTANCE.blocksConfig.fusingInactiveCoreSkills.get(), core.getEP() * 1.5);
                        break;
                    case ACTIVE:
                        fusingCore(entity, TensuraConfig.INSTANCE.blocksConfig.fusingActiveCoreSkills.get(), core.getEP() * 1.5);
                        break;
                    case COOLDOWN:
                        fusingCore(entity, TensuraConfig.INSTANCE.blocksConfig.fusingInertCoreSkills.get(), TensuraConfig.INSTANCE.blocksConfig.fusingCoreEP.get() * 1.5);
                }

                // The core is removed without drops once fused, then particles and a sound play at
                // its position.
                level.m_46961_(pos, false);
                TensuraParticleHelper.addServerParticlesAroundPos(level.f_46441_, level, Vec3.m_82512_(pos), ParticleTypes.f_235898_, 1.0);
                TensuraParticleHelper.addServerParticlesAroundPos(level.f_46441_, level, Vec3.m_82512_(pos), TensuraParticles.SOUL.get(), 1.0);
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1.0F, 1.0F);
            } else {
                // Without a core, the target must be a living entity within 4 blocks; an
                // invulnerable player target ends the press with no message.
                LivingEntity target = SkillHelper.getTargetingEntity(entity, 4.0, false);
                if (target != null && target.m_6084_()) {
                    if (!(target instanceof Player targetPlayer) || !targetPlayer.m_150110_().f_35934_) {
                        // Only spiritual targets at or below a quarter of max health qualify, and
                        // elemental spirits still in their summoning ticks are refused; with 40
                        // max health, 10 health passes and 10.5 does not.
                        if (!RaceHelper.isSpiritual(target) || target.m_21223_() > target.m_21233_() * 0.25F || target instanceof IElementalSpirit spirit && spirit.getSummoningTick() > 0) {
                            if (entity instanceof Player player) {
                                player.m_5661_(Component.m_237115_("tensura.targeting.not_allowed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                                return;
                            }

                            return;
                        }

                        // The synthesise damage is 100 times max health, far more than a target at
                        // a quarter health has left; everything below runs only if the hurt call
                        // reports success.
                        if (target.m_6469_(TensuraDamageSources.synthesise(entity), target.m_21233_() * 100.0F)) {
                            if (target instanceof IElementalSpirit spirit) {
                                if (entity instanceof Player player) {
                                    TensuraSkillCapability.getFrom(player).ifPresent((cap) -> {
                                        // Only when setSpiritLevel returns true is the capability
                                        // synced and the spirit magic and manipulation for that
                                        // element granted.
                                        if (cap.setSpiritLevel(player, spirit.getElemental().getId(), spirit.getSpiritLevel().getId())) {
                                            TensuraSkillCapability.sync(player);
                                            PrayingPathBlockEntity.grantSpiritMagic(player, spirit.getElemental(), spirit.getSpiritLevel());
                                            PrayingPathBlockEntity.grantManipulation(player, spirit.getElemental());
                                        }

                                    });
                                }
                            }

                            // Targets tagged NO_SKILL_PLUNDER keep their skills but still yield
                            // energy below.
                            if (!target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_SKILL_PLUNDER)) {
                                List<ManasSkill> learntSkill = new ArrayList<>();
                                for (ManasSkillInstance targetSkill : SkillAPI.getSkillsFrom(target).getLearnedSkills()) {
                                    // Every non-temporary skill of type Skill with non-negative
                                    // mastery, except this one, is offered; the event's steal flag
                                    // mirrors the game rule, and the event's skill is what gets
                                    // learned.
                                    if (!targetSkill.isTemporarySkill() && targetSkill.getMastery() >= 0 && targetSkill.getSkill() != this) {
                                        if (targetSkill.getSkill() instanceof Skill skill) {
                                            SkillPlunderEvent event = new SkillPlunderEvent(target, entity, TensuraGameRules.canStealSkill(level), skill);
                                            if (!MinecraftForge.EVENT_BUS.post(event) && SkillUtils.learnSkill(entity, event.getSkill(), instance.getRemoveTime())) {
                                                learntSkill.add(event.getSkill());
                                            }
                                        }
                                    }
                                }

                                // Forgetting runs after the loop over the target's learned skills,
                                // then syncs the target; without the steal rule the target keeps
                                // everything that was copied.
                                if (TensuraGameRules.canStealSkill(level)) {
                                    learntSkill.forEach((skill) -> {
                                        SkillAPI.getSkillsFrom(target).forgetSkill(skill);
                                    });
                                    SkillAPI.getSkillsFrom(target).syncChanges();
                                }
                            }

                            CompoundTag tag = instance.getOrCreateTag();

                            // Each entity type can only be synthesised once
                            if (tag.m_128441_("synthesisedList")) {
                                // A key that is present but holds no compound ends the press here.
                                CompoundTag synthesisedList = (CompoundTag)tag.m_128423_("synthesisedList");
                                if (synthesisedList == null) return;
                                String targetID = EntityType.m_20613_(target.m_6095_()).toString();
                                // A type already in the list, keyed by its entity type registry
                                // id, ends the press after the damage and skill copying above, so
                                // its energy, mastery and cooldown are not granted twice.
                                if (synthesisedList.m_128441_(targetID)) return;
                                synthesisedList.m_128379_(targetID, true);
                            } else {
                                // The first synthesis creates the list with this target's type as
                                // its only entry.
                                CompoundTag synthesisedList = new CompoundTag();
                                synthesisedList.m_128379_(EntityType.m_20613_(target.m_6095_()).toString(), true);
                                tag.m_128365_("synthesisedList", synthesisedList);
                            }

                            // The energy moved is the EP gain capped by the configured maximum
                            // steal; the owner gets half as max MP and half as max AP.
                            double difference = Math.min(SkillUtils.getEPGain(target, entity), TensuraConfig.INSTANCE.skillsConfig.maximumEPSteal.get());
                            if (target instanceof Player targetPlayer) {
                                if (TensuraGameRules.canEpSteal(level)) {
                                    DamageSourceHelper.markHurt(target, entity);
                                    SkillHelper.gainMaxMP(entity, difference / 2.0);
                                    SkillHelper.gainMaxAP(entity, difference / 2.0);
                                    // Marks the target so its usual EP drop is skipped, since the
                                    // energy is taken here instead.
                                    TensuraEPCapability.setSkippingEPDrop(target, true);
                                    TensuraPlayerCapability.getFrom(targetPlayer).ifPresent((cap) -> {
                                        // Each base pool loses half the difference; if one would
                                        // go negative, its shortfall is taken from the other and
                                        // it is left at 100. With base aura 3000, base magicule
                                        // 10000 and difference 8000, aura would be -1000, so
                                        // magicule becomes 5000 and aura 100.
                                        double reducedAura = cap.getBaseAura() - difference / 2.0;
                                        double reducedMana = cap.getBaseMagicule() - difference / 2.0;
                                        if (reducedAura < 0.0) {
                                            reducedMana -= reducedAura * -1.0;
                                            reducedAura = 100.0;
                                        } else if (reducedMana < 0.0) {
                                            reducedAura -= reducedMana * -1.0;
                                            reducedMana = 100.0;
                                        }

                                        // The losses are measured against the old base values and
                                        // taken off the current pools before the bases are
                                        // overwritten; in the example, current magicule drops by
                                        // 5000 and current aura by 2900.
                                        double minusMP = cap.getBaseMagicule() - reducedMana;
                                        cap.setMagicule(cap.getMagicule() - minusMP);
                                        double minusAP = cap.getBaseAura() - reducedAura;
                                        cap.setAura(cap.getAura() - minusAP);
                                        cap.setBaseMagicule(reducedMana, targetPlayer);
                                        cap.setBaseAura(reducedAura, targetPlayer);
                                    });
                                    TensuraPlayerCapability.sync(targetPlayer);
                                    this.addMasteryPoint(instance, entity);
                                    // Cooldown is 3 once mastered, 5 before.
                                    instance.setCoolDown(instance.isMastered(entity) ? 3 : 5);
                                    entity.m_21011_(InteractionHand.MAIN_HAND, true);
                                    level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1.0F, 1.0F);
                                    TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123792_, 1.0);
                                } else if (entity instanceof Player player) {
                                    player.m_5661_(Component.m_237115_("tensura.targeting.not_allowed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                                }
                            } else {
                                // Non-player targets tagged NO_EP_PLUNDER end the press with no
                                // energy change, mastery or cooldown.
                                if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_EP_PLUNDER)) {
                                    return;
                                }

                                DamageSourceHelper.markHurt(target, entity);
                                SkillHelper.gainMaxMP(entity, difference / 2.0);
                                SkillHelper.gainMaxAP(entity, difference / 2.0);
                                TensuraEPCapability.getFrom(target).ifPresent((cap) -> {
                                    // Non-player targets lose the full difference in EP while the
                                    // owner gains it split in half; with a difference of 6000 the
                                    // target loses 6000 and max MP and max AP each rise by 3000.
                                    cap.setEP(target, cap.getEP() - difference);
                                });
                                this.addMasteryPoint(instance, entity);
                                instance.setCoolDown(instance.isMastered(entity) ? 3 : 5);
                                entity.m_21011_(InteractionHand.MAIN_HAND, true);
                                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1.0F, 1.0F);
                                TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123792_, 1.0);
                            }
                        }
                    }
                } else {
                    // A missing or dead target only draws a message, and only for players.
                    if (entity instanceof Player player) {
                        player.m_5661_(Component.m_237115_("tensura.targeting.not_targeted").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                    }

                }
            }
        }
        // Separate mode acts on a living entity within 6 blocks, or on the looked-at block when
        // there is none.
        if (instance.getMode() == 5){
            Level level = entity.m_9236_();
            LivingEntity target = SkillHelper.getTargetingEntity(entity, 6.0, false);
            if (target != null) {
                // Dead targets and invulnerable, creative or spectator players end the press
                // without the swing and sound at the end of this mode.
                if (!target.m_6084_()) return;
                if (target instanceof Player player) {
                    if (player.m_150110_().f_35934_) return;
                    if (player.m_7500_() || player.m_5833_()) return;
                }
                // A subordinate target, with the owner holding shift, is cleansed instead of
                // robbed; the predicate selects every effect that is not a Tensura effect plus any
                // Tensura effect that is not beneficial, charged at magiculeCost.
                if (SkillHelper.isSubordinate(entity, target) && entity.m_6144_()) {
                    Predicate<MobEffect> predicate = (effect) -> !(effect instanceof TensuraMobEffect) || !effect.m_19486_();
                    if (SkillHelper.removePredicateEffect(target, predicate, magiculeCost(entity, instance))) {
                        TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123749_, 1.0);
                    }
                } else {
                    // Robbing needs the target outside NO_SKILL_PLUNDER and below half the owner's
                    // EP: with the owner at 100000, a target at 49999 qualifies and one at 50000
                    // does not.
                    if (!target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_SKILL_PLUNDER) && TensuraEPCapability.getEP(target) < TensuraEPCapability.getEP(entity) * 0.5) {
                        List<ManasSkill> learntSkill = new ArrayList<>();
                        for (ManasSkillInstance targetSkill : SkillAPI.getSkillsFrom(target).getLearnedSkills()) {
                            if (!targetSkill.isTemporarySkill() && targetSkill.getMastery() >= 0 && targetSkill.getSkill() != this) {
                                if (targetSkill.getSkill() instanceof Skill skill) {
                                    // Only common and extra skills are taken, and each success
                                    // adds a mastery point, so taking three skills grants three
                                    // points.
                                    if (skill.getType().equals(SkillType.COMMON) || skill.getType().equals(SkillType.EXTRA)) {
                                        boolean steal = TensuraGameRules.canStealSkill(level);
                                        SkillPlunderEvent event = new SkillPlunderEvent(target, entity, steal, targetSkill.getSkill());
                                        if (!MinecraftForge.EVENT_BUS.post(event) && SkillUtils.learnSkill(entity, targetSkill.getSkill(), instance.getRemoveTime())) {
                                            if (steal) {
                                                // Forgotten after the loop, so the learned-skill
                                                // collection is not changed while being iterated.
                                                learntSkill.add(targetSkill.getSkill());
                                            }

                                            TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123792_, 1.0);
                                            if (entity instanceof Player player) {
                                                player.m_5661_(Component.m_237110_("tensura.skill.acquire", skill.getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                                            }

                                            this.addMasteryPoint(instance, entity);
                                        }
                                    }
                                }
                            }
                        }
                        // Skills taken under the steal rule are forgotten here, once iteration has
                        // finished.
                        learntSkill.forEach(SkillAPI.getSkillsFrom(target)::forgetSkill);
                    } else if (entity instanceof Player player) {
                        player.m_5661_(Component.m_237115_("tensura.targeting.ep_not_meet").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                    }

                    // The target is marked hurt by the owner, and the swing and sound play whether
                    // or not anything was taken, including when the EP check fails.
                    DamageSourceHelper.markHurt(target, entity);
                    entity.m_21011_(InteractionHand.MAIN_HAND, true);
                    level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            } else {
                BlockHitResult result = SkillHelper.getPlayerPOVHitResult(level, entity, ClipContext.Fluid.NONE, 5.0);
                BlockPos pos = result.m_82425_();
                BlockState state = level.m_8055_(pos);
                // Looking at air cleanses the owner's own effects with the same predicate; the
                // cooldown is set only when the removal succeeds.
                if (state.m_60795_()) {
                    Predicate<MobEffect> predicate = (effect) -> !(effect instanceof TensuraMobEffect) || !effect.m_19486_();
                    if (SkillHelper.removePredicateEffect(entity, predicate, magiculeCost(entity, instance))) {
                        instance.setCoolDown(instance.isMastered(entity) ? 3 : 5);
                        TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123749_, 1.0);
                    }
                } else {
                    Optional<BlockState> optional;
                    // Ores are stripped only when the grief game rule allows it and no listener
                    // cancels the Pre event; the mastery point is granted before that event, so a
                    // cancelled grief still counts.
                    if (state.m_204336_(Tags.Blocks.ORES)) {
                        if (!TensuraGameRules.canSkillGrief(level)) {
                            return;
                        }

                        this.addMasteryPoint(instance, entity);
                        SkillGriefEvent.Pre griefEvent = new SkillGriefEvent.Pre(entity, instance, pos);
                        if (MinecraftForge.EVENT_BUS.post(griefEvent)) {
                            return;
                        }

                        // Ores in stone, deepslate or netherrack are broken with drops credited to
                        // the owner and the spot is refilled with the matching base block; an ore
                        // in none of these tags is left as is, though the Post event still fires.
                        if (state.m_204336_(Tags.Blocks.ORES_IN_GROUND_STONE)) {
                            level.m_46953_(pos, true, entity);
                            level.m_46597_(pos, Blocks.f_50069_.m_49966_());
                        } else if (state.m_204336_(Tags.Blocks.ORES_IN_GROUND_DEEPSLATE)) {
                            level.m_46953_(pos, true, entity);
                            level.m_46597_(pos, Blocks.f_152550_.m_49966_());
                        } else if (state.m_204336_(Tags.Blocks.ORES_IN_GROUND_NETHERRACK)) {
                            level.m_46953_(pos, true, entity);
                            level.m_46597_(pos, Blocks.f_50134_.m_49966_());
                        }

                        MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(entity, instance, pos));
                    } else {
                        if (!TensuraGameRules.canSkillGrief(level)) {
                            return;
                        }

                        SkillGriefEvent.Pre griefEvent = new SkillGriefEvent.Pre(entity, instance, pos);
                        if (MinecraftForge.EVENT_BUS.post(griefEvent)) {
                            return;
                        }

                        // Weathering copper steps back one oxidation stage and earns a mastery
                        // point; unoxidised copper has no earlier stage, so nothing changes.
                        if (state.m_60734_() instanceof WeatheringCopper) {
                            this.addMasteryPoint(instance, entity);
                            optional = WeatheringCopper.m_154899_(state);
                            optional.ifPresent((blockState) -> {
                                level.m_46597_(pos, blockState);
                            });
                        } else {
                            // Other blocks are looked up in the honeycomb wax-off map and replaced
                            // by their unwaxed form with the same properties; unmapped blocks stay
                            // unchanged and earn no mastery.
                            optional = Optional.ofNullable(HoneycombItem.f_150864_.get().get(state.m_60734_())).map((block) -> block.m_152465_(state));
                            optional.ifPresent((waxOff) -> {
                                level.m_46597_(pos, waxOff);
                            });
                        }

                        MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(entity, instance, pos));
                    }
                }
            }
            // Reached by every mode 5 path that did not return early.
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    /**
     * Decides which skills analysis can copy: non-temporary, with non-negative mastery, and of
     * type common, extra or unique; anything that is not a Skill is refused.
     */
    public boolean analysisCanCopy(ManasSkillInstance instance) {
        if (instance.isTemporarySkill()) {
            return false;
        } else if (instance.getMastery() < 0) {
            return false;
        } else {
            if (instance.getSkill() instanceof Skill skill) {
                return skill.getType().equals(SkillType.COMMON) || skill.getType().equals(SkillType.EXTRA) || skill.getType().equals(SkillType.UNIQUE);
            } else {
                return false;
            }
        }
    }

    /**
     * Used by copyChance: only ultimate-type skills qualify, and spiritual magic is refused before
     * the type is looked at.
     */
    public boolean trueDarkWisdomCanCopy(ManasSkill manasSkill) {
        if (manasSkill instanceof SpiritualMagic) {
            return false;
        }
        else {
            if (manasSkill instanceof Skill skill) {
                return skill.getType().equals(SkillType.ULTIMATE);
            }
            return false;
        }
    }

    public void onToggle(ManasSkillInstance instance, LivingEntity  entity, Boolean status){

    }

    /**
     * Gives a toggled owner a chance to learn the skill behind an incoming hit. It runs only if
     * the event is not already cancelled, the instance is off cooldown and isInSlot holds, and
     * damage that bypasses invulnerability is ignored.
     */
    public void onBeingDamaged(ManasSkillInstance instance, LivingAttackEvent event){
        if (!event.isCanceled() && instance.isToggled()) {
            LivingEntity entity = event.getEntity();
            if (!instance.onCoolDown() && isInSlot(entity)) {
                DamageSource damageSource = event.getSource();
                if (!damageSource.m_19378_()) {
                    // Attackers tagged NO_SKILL_PLUNDER cannot be copied from.
                    if (damageSource.m_7639_() != null && damageSource.m_7639_().m_6095_().m_204039_(TensuraTags.EntityTypes.NO_SKILL_PLUNDER)) {
                        return;
                    }
                    // Only Tensura damage sources carry a skill; sources that ignore barriers at
                    // 1.75 or above, sources with no skill, temporary skills and Dark Wisdom
                    // itself are skipped.
                    if (damageSource instanceof TensuraDamageSource source) {
                        if (source.getIgnoreBarrier() >= 1.75F) {
                            return;
                        }
                        ManasSkillInstance targetInstance = source.getSkill();
                        if (targetInstance == null || targetInstance.isTemporarySkill() || targetInstance.getSkill() == this)
                            return;
                        Entity attacker = source.m_7639_();
                        if (attacker instanceof Player player) {
                            if (player.m_150110_().f_35934_) {
                                return;
                            }
                        }
                        ManasSkill skill = targetInstance.getSkill();
                        // copyChance returns 100 for an ultimate skill once mastered, 50 before
                        // mastery, and 0 otherwise; nextInt(100) gives 0 to 99, so a chance of 0
                        // always fails, 100 always succeeds, and 50 fails on rolls 50 to 99.
                        int chance = this.copyChance(entity, instance, skill);
                        if (entity.m_217043_().m_188503_(100) >= chance) {
                            // A failed copy still trains mastery, but only for a skill the owner
                            // does not already have.
                            if (!SkillUtils.hasSkill(entity, skill)) {
                                this.addMasteryPoint(instance, entity);
                            }
                            if (entity instanceof Player player) {
                                player.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                            }
                        } else {
                            // This plunder event never steals; the event's skill, which a listener
                            // may have changed, is what gets learned.
                            SkillPlunderEvent plunderEvent = new SkillPlunderEvent(source.m_7639_(), entity, false, skill);
                            if (!MinecraftForge.EVENT_BUS.post(plunderEvent) && SkillUtils.learnSkill(entity, plunderEvent.getSkill(), instance.getRemoveTime())) {
                                if (entity instanceof Player player) {
                                    player.m_5661_(Component.m_237110_("tensura.skill.acquire", plunderEvent.getSkill().getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                                    // Put the copied skill into the first free skill slot
                                    TensuraSkillCapability.getFrom(player).ifPresent((cap) -> {
                                        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(plunderEvent.getSkill());
                                        if (!optional.isEmpty()) {
                                            // Slots 0, 1 and 2 are tried in order; if all are
                                            // taken the skill stays unslotted, though the
                                            // capability is still synced.
                                            if (cap.getSkillInSlot(0) == null) {
                                                cap.setInstanceInSlot(optional.get(), 0);
                                            } else if (cap.getSkillInSlot(1) == null) {
                                                cap.setInstanceInSlot(optional.get(), 1);
                                            } else if (cap.getSkillInSlot(2) == null) {
                                                cap.setInstanceInSlot(optional.get(), 2);
                                            }

                                            TensuraSkillCapability.sync(player);
                                        }
                                    });
                                }
                                ManasSkill obtainedSkill = plunderEvent.getSkill();
                                if (obtainedSkill instanceof TensuraSkill tensuraSkill) {
                                    // The reward is the copied skill's obtaining EP cost over
                                    // 10000, truncated: a cost of 250000 gives 25 points plus the
                                    // bonus and, if not yet mastered, a cooldown of 360 times
                                    // that, 9000. A cost of 5000 gives 0 points plus the bonus and
                                    // a cooldown of 180, never below 1.
                                    double mastery = tensuraSkill.getObtainingEpCost() / 10000.0;
                                    this.addMasteryPoint(instance, entity, (int) (mastery + SkillUtils.getBonusMasteryPoint(instance,entity, (int) mastery)));
                                    // isMastered is checked after the points are added, so a copy
                                    // that completes mastery sets no cooldown.
                                    if (!instance.isMastered(entity)) {
                                        instance.setCoolDown(Math.max((int)(360.0 * mastery), 1));
                                    }
                                } else {
                                    // Skills that are not Tensura skills give one point and no
                                    // cooldown.
                                    this.addMasteryPoint(instance, entity);
                                }

                                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_215778_, SoundSource.PLAYERS, 2.0F, 1.0F);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The result depends only on whether the target skill passes trueDarkWisdomCanCopy and whether
     * the owner has mastered this instance.
     */
    private int copyChance(LivingEntity owner, ManasSkillInstance trueDarkWisdom, ManasSkill targetSkill) {
        if (this.trueDarkWisdomCanCopy(targetSkill)) {
            return trueDarkWisdom.isMastered(owner) ? 100 : 50;
        } else {
            return 0;
        }
    }

    /**
     * Turns config skill ids into registered skills, dropping ids with no registry entry, and
     * teaches each one, announcing to player owners those that learnSkill accepts. It then raises
     * max MP and MP by EP, even when the list is empty or nothing was learned.
     */
    private void fusingCore(LivingEntity entity, List<? extends String> strings, double EP){
        List<ManasSkill> list = strings.stream().map((skillId) -> SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skillId))).filter(Objects::nonNull).toList();
        if (!list.isEmpty()) {
            for (ManasSkill skill : list) {
                if (SkillUtils.learnSkill(entity, skill) && entity instanceof Player player) {
                    player.m_5661_(Component.m_237110_("tensura.skill.acquire", skill.getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                }
            }
        }

        SkillHelper.gainMaxMP(entity, EP);
        SkillHelper.gainMP(entity, EP, false);
    }
}
