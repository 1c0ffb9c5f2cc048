/*
 * Exercises DarkWisdomSkill's five modes, its copying of ultimate skills that hit the holder, and
 * the learn and mastery bonus it grants. JUnit creates a new instance per test, so each test gets
 * a fresh ServerLevel and a holder ainz near the origin who already knows Dark Wisdom as dw and
 * looks along +X. press sets a mode on dw and calls onPressed, while hit makes an attacker learn a
 * skill and delivers a TensuraDamageSource carrying it to onBeingDamaged. Random outcomes are
 * fixed by assigning rolls(n) to an entity's f_19796_. Bus events are steered through the static
 * hook, which the single listener consults and unhook clears after each test.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.unique;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.ability.TensuraSkillInstance;
import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.api.entity.subclass.IElementalSpirit;
import com.github.manasmods.tensura.block.CharybdisCoreBlock;
import com.github.manasmods.tensura.block.entity.CharybdisCoreBlockEntity;
import com.github.manasmods.tensura.entity.DirewolfEntity;
import com.github.manasmods.tensura.event.SkillGriefEvent;
import com.github.manasmods.tensura.event.SkillPlunderEvent;
import com.github.manasmods.tensura.menu.DegenerateCraftingMenu;
import com.github.manasmods.tensura.menu.DegenerateEnchantmentMenu;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.util.damage.TensuraDamageSource;
import com.github.manasmods.tensura.world.TensuraGameRules;
import com.sysalia.ash_of_sin_overlord.Host;
import com.sysalia.ash_of_sin_overlord.registry.skill.UniqueSkills;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.SculkSensorPhase;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DarkWisdomSkillTest {
    /**
     * A minimal elemental spirit, always WATER and MEDIUM; the refusal test sets summoningTick to
     * 10 to show such a spirit is not absorbed.
     */
    static class Spirit extends Mob implements IElementalSpirit {
        int summoningTick;
        Spirit(EntityType<Spirit> type, Level level) { super(type, level); }
        public MagicElemental getElemental() { return MagicElemental.WATER; }
        public SpiritualMagic.SpiritLevel getSpiritLevel() { return SpiritualMagic.SpiritLevel.MEDIUM; }
        public int getSummoningTick() { return summoningTick; }
    }

    static {
        // Runs before the static fields below, whose tensura lookups read the skill registry.
        Host.load();
    }
    /**
     * Looked up by id in the tensura namespace from the registry as filled by Host.load().
     */
    static final ManasSkill GUARDIAN = tensura("guardian"), TUNER = tensura("tuner"), EARTH = tensura("earth_manipulation"), FIRE = tensura("fire_manipulation");
    static final EntityType<Spirit> SPIRIT = EntityType.Builder.m_20704_(Spirit::new, MobCategory.CREATURE).m_20712_("spirit");
    /**
     * Two ultimates registered under the test namespace, differing only in obtaining EP cost:
     * 100000 and 0.
     */
    static final Skill ULTIMATE = ultimate("ultimate", 100000), ULTIMATE_2 = ultimate("ultimate_2", 0);
    /** What the test's one bus listener does; cleared after each test. */
    static Consumer<Event> hook;

    static {
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("test", "spirit"), SPIRIT);
        // Registered once and kept for the whole run; it forwards every event to hook, so a test
        // changes bus behaviour just by assigning hook, and a null hook makes the listener do
        // nothing.
        MinecraftForge.EVENT_BUS.addListener(Event.class, event -> {
            if (hook != null) hook.accept(event);
        });
    }

    /**
     * Instance fields, rebuilt for each test under JUnit's default per-method lifecycle, so level
     * state, messages, sounds and drops never carry over between tests.
     */
    final ServerLevel level = new ServerLevel();
    /** Dark Wisdom's holder, looking along +X at eye height 1.33. */
    final ServerPlayer ainz = Host.player(level, "Ainz", 0);
    /**
     * Learned during field initialisation; this is the instance press and hit hand to the skill.
     */
    final ManasSkillInstance dw = learn(ainz, UniqueSkills.DARK_WISDOM.get());
    /**
     * Two blocks along +X in block row 1, the row at the holder's eye height.
     */
    final BlockPos ahead = new BlockPos(2, 1, 0);

    {
        // Feet at y −0.2 put the eye at −0.2 + 1.33 = 1.13, inside block row 1, where ahead lies.
        ainz.m_6034_(0, -0.2, 0);
        ainz.lookAngle = new Vec3(1, 0, 0);
    }

    static Skill ultimate(String name, double cost) {
        // An anonymous ULTIMATE skill whose only change is its obtaining EP cost.
        Skill skill = new Skill(Skill.SkillType.ULTIMATE) {
            public double getObtainingEpCost() { return cost; }
        };
        SkillAPI.getSkillRegistry().register(new ResourceLocation("test", name), skill);
        return skill;
    }

    static ManasSkill tensura(String id) { return SkillAPI.getSkillRegistry().getValue(new ResourceLocation("tensura", id)); }

    /**
     * Fixed rolls: the m_188500_ override always returns 0.5, and the m_188503_ override returns n
     * capped at bound − 1, so rolls(99) gives 99 for a bound of 100 and 9 for a bound of 10.
     */
    static RandomSource rolls(int n) {
        return new RandomSource() {
            public double m_188500_() { return 0.5; }
            public int m_188503_(int bound) { return Math.min(n, bound - 1); }
        };
    }

    static DarkWisdomSkill skill() { return UniqueSkills.DARK_WISDOM.get(); }

    static ManasSkillInstance learn(LivingEntity entity, ManasSkill skill) { return Host.learn(entity, () -> skill); }

    static boolean has(LivingEntity entity, ManasSkill skill) { return SkillUtils.hasSkill(entity, skill); }

    /**
     * Text of the holder's last message; fails with an index error when there is none.
     */
    String said() { return ainz.messages.get(ainz.messages.size() - 1).getString(); }

    void press(int mode) {
        dw.setMode(mode);
        skill().onPressed(dw, ainz);
    }

    /**
     * The attacker learns with first and is both entities of the source; the event targets the
     * holder for 1 damage.
     */
    void hit(LivingEntity attacker, ManasSkill with) {
        TensuraDamageSource source = new TensuraDamageSource("test", attacker, attacker).setSkill(learn(attacker, with));
        skill().onBeingDamaged(dw, new LivingAttackEvent(ainz, source, 1));
    }

    @AfterEach
    void unhook() { hook = null; }

    @Test
    void fiveModesStepForwardAndBackWithNamesFromTheLangFile() throws Exception {
        // Read from the classpath, not from a file path.
        String lang = new String(getClass().getResourceAsStream("/assets/ash_of_sin_overlord/lang/en_us.json").readAllBytes());
        List<String> names = List.of("analysis", "analytical_appraisal", "crafting", "synthesize", "separate");
        for (int mode = 1; mode <= 5; mode++) {
            String key = skill().getModeName(mode).getString();
            assertEquals("ash_of_sin_overlord.skill.mode.dark_wisdom." + names.get(mode - 1), key);
            assertTrue(lang.contains('"' + key + '"'), key);
            dw.setMode(mode);
            // Forward wraps 5 to 1 through mode % 5 + 1; backward wraps 1 to 5.
            assertEquals(mode % 5 + 1, skill().nextMode(ainz, (TensuraSkillInstance) dw, false));
            assertEquals(mode == 1 ? 5 : mode - 1, skill().nextMode(ainz, (TensuraSkillInstance) dw, true));
        }
    }

    @Test
    void analysisLearnsThePlunderedSkillOnAWonRoll() {
        DirewolfEntity wolf = Host.mob(level, 3);
        learn(wolf, GUARDIAN);
        // A remove time on dw that the plundered skill is expected to take over, as the TUNER
        // check below shows.
        dw.setRemoveTime(40);
        // At mastery 0, roll 51 fails with activation_failed and a cooldown of 5, while 50 wins.
        ainz.f_19796_ = rolls(51);
        press(1);
        assertEquals("tensura.ability.activation_failed", said());
        assertEquals(5, dw.getCoolDown());
        ainz.f_19796_ = rolls(50);
        // Cancelling the SkillPlunderEvent stops the gain even on a winning roll.
        hook = event -> event.setCanceled(event instanceof SkillPlunderEvent);
        press(1);
        assertFalse(has(ainz, GUARDIAN));
        // A listener may swap the plundered skill: TUNER is learned instead of GUARDIAN, carrying
        // dw's remove time of 40.
        hook = event -> {
            if (event instanceof SkillPlunderEvent plunder) plunder.setSkill(TUNER);
        };
        press(1);
        assertFalse(has(ainz, GUARDIAN));
        assertEquals(40, ainz.skills.getSkill(TUNER).orElseThrow().getRemoveTime());
        assertEquals(10, dw.getCoolDown());
        assertEquals("tensura.skill.acquire", said());
        // One sound per press: the same sound for the failed and the cancelled attempt, another
        // for the success.
        assertEquals(List.of(SoundEvents.f_12318_, SoundEvents.f_12318_, SoundEvents.f_12317_), level.sounds);

        hook = null;
        dw.setCoolDown(0);
        // At mastery 3000 even roll 99 wins, and the cooldown stays at the 0 set just above.
        dw.setMastery(3000);
        ainz.f_19796_ = rolls(99);
        press(1);
        assertTrue(has(ainz, GUARDIAN));
        assertEquals(0, dw.getCoolDown());
    }

    @Test
    void analysisPicksOnlyLearnedNonTemporaryCommonExtraOrUniqueSkillsOfAnAllowedTarget() {
        DirewolfEntity wolf = Host.mob(level, 3);
        learn(wolf, EARTH);
        learn(wolf, GUARDIAN).setTemporarySkill(true);
        learn(wolf, TUNER).setMastery(-1);
        learn(wolf, tensura("water_transform"));
        learn(wolf, tensura("magic_resistance"));
        learn(wolf, tensura("water"));
        // The holder's roll of 0 wins; the wolf's roll is fixed at 99.
        ainz.f_19796_ = rolls(0);
        wolf.f_19796_ = rolls(99);
        // Of the wolf's six skills only EARTH is taken: GUARDIAN is temporary, TUNER has mastery
        // −1, and the remaining three are not picked either.
        press(1);
        assertEquals(Set.of(UniqueSkills.DARK_WISDOM.get(), EARTH), Set.copyOf(ainz.skills.getLearnedSkills().stream().map(ManasSkillInstance::getSkill).toList()));

        ainz.skills.forgetSkill(EARTH);
        // Once the wolf also knows Dark Wisdom, EARTH can no longer be taken from it.
        learn(wolf, UniqueSkills.DARK_WISDOM.get());
        press(1);
        assertFalse(has(ainz, EARTH));

        // With the wolf removed and a creative player at 3 instead, a press sends no message at
        // all.
        wolf.m_146870_();
        Host.player(level, "Creative", 3).creative = true;
        int messages = ainz.messages.size();
        press(1);
        assertEquals(messages, ainz.messages.size());
    }

    @Test
    void analyticalAppraisalCyclesWhatIsAnalysedOrTurnsAnalysisOnAndOff() {
        ainz.setShiftKeyDown(true);
        // Each shifted press cycles the analysis mode 1 (entity), 2 (block), 0 (both); the last
        // segment of the message key names it.
        for (String seen : List.of("1 entity", "2 block", "0 both")) {
            press(2);
            assertEquals(seen, ainz.skillData.getAnalysisMode() + " " + said().substring(said().lastIndexOf('.') + 1));
        }
        ainz.setShiftKeyDown(false);
        // Unshifted presses switch analysis on at level 2 and distance 25, then off at level 0; at
        // mastery 3000 the distance becomes 50.
        press(2);
        assertEquals(List.of(2, 25), List.of(ainz.skillData.getAnalysisLevel(), ainz.skillData.getAnalysisDistance()));
        press(2);
        assertEquals(0, ainz.skillData.getAnalysisLevel());
        dw.setMastery(3000);
        press(2);
        assertEquals(50, ainz.skillData.getAnalysisDistance());
    }

    @Test
    void craftingOpensTheDegenerateCraftingOrEnchantmentMenu() {
        press(3);
        // Both menus get an access bound to the holder's level and block position; shift picks the
        // enchantment menu.
        assertEquals(new ContainerLevelAccess(level, ainz.m_20183_()), assertInstanceOf(DegenerateCraftingMenu.class, ainz.containerMenu).access);
        ainz.setShiftKeyDown(true);
        press(3);
        assertEquals(new ContainerLevelAccess(level, ainz.m_20183_()), assertInstanceOf(DegenerateEnchantmentMenu.class, ainz.containerMenu).access);
    }

    @Test
    void synthesizeFusesACharybdisCoreAfterItsPhase() {
        ManasSkill water = tensura("water_transform"), resistance = tensura("magic_resistance");
        // Rows of {phase, base magicule and magicule expected afterwards, magic_resistance
        // expected}; one holder runs all three, so the values are running totals.
        Object[][] phases = {{SculkSensorPhase.INACTIVE, 1500.0, false}, {SculkSensorPhase.ACTIVE, 3000.0, true}, {SculkSensorPhase.COOLDOWN, 18000.0, true}};
        for (Object[] phase : phases) {
            level.m_46597_(ahead, new CharybdisCoreBlock().m_49966_().setValue(CharybdisCoreBlock.MODE, (SculkSensorPhase) phase[0]));
            level.setBlockEntity(new CharybdisCoreBlockEntity(ahead, 1000));
            press(4);
            assertEquals(phase[1], ainz.playerData.getBaseMagicule());
            assertEquals(phase[1], ainz.playerData.getMagicule());
            assertEquals(phase[2], has(ainz, resistance));
            assertTrue(has(ainz, water));
            // Each fusion also gives water_transform and empties the block ahead.
            assertTrue(level.m_8055_(ahead).m_60795_());
        }
        // Two particle entries and one sound per fusion across the three phases.
        assertEquals(6, level.particles.size());
        assertEquals(3, level.sounds.size());
    }

    @Test
    void synthesizeAbsorbsAWeakSpiritOrRefusesAnother() {
        // A spirit at x 2 with m_21153_(5) and EP 8000 is absorbed: water spirit level 2, three
        // water skills, its GUARDIAN moved over, and half its EP each to base magicule and aura,
        // 8000 / 2 = 4000.
        Spirit spirit = Host.at(level, SPIRIT.create(level), 2, 0, 0);
        spirit.m_21153_(5);
        spirit.epData.setEP(spirit, 8000);
        learn(spirit, GUARDIAN);
        press(4);
        assertFalse(spirit.m_6084_());
        assertEquals(2, ainz.skillData.getSpiritLevel(MagicElemental.WATER.getId()));
        assertTrue(has(ainz, tensura("water")) && has(ainz, tensura("water_cutter")) && has(ainz, tensura("water_manipulation")));
        assertTrue(has(ainz, GUARDIAN));
        assertFalse(has(spirit, GUARDIAN));
        assertEquals(List.of(4000.0, 4000.0, 0.0), List.of(ainz.playerData.getBaseMagicule(), ainz.playerData.getBaseAura(), spirit.epData.getEP()));
        assertEquals(101, dw.getMastery());
        assertEquals(5, dw.getCoolDown());

        spirit.m_146870_();
        // Refused with 6 from m_21153_, and at 5 refused again for its summoningTick, staying at
        // 5; once it is removed the message becomes not_targeted.
        Spirit other = Host.at(level, SPIRIT.create(level), 2, 0, 0);
        other.m_21153_(6);
        press(4);
        assertEquals("tensura.targeting.not_allowed", said());
        other.m_21153_(5);
        other.summoningTick = 10;
        // Cleared so said() cannot pass on the identical not_allowed message from the previous
        // press.
        ainz.messages.clear();
        press(4);
        assertEquals("tensura.targeting.not_allowed", said());
        assertEquals(5, other.m_21223_());
        other.m_146870_();
        press(4);
        assertEquals("tensura.targeting.not_targeted", said());
    }

    @Test
    void synthesizeGainsEpOncePerEntityType() {
        // Two spirits of one type in turn: the first yields its 1000 EP, 500 of it to base
        // magicule; the second yields its skill but keeps its EP.
        for (ManasSkill skill : List.of(EARTH, FIRE)) {
            Spirit spirit = Host.at(level, SPIRIT.create(level), 2, 0, 0);
            spirit.m_21153_(1);
            spirit.epData.setEP(spirit, 1000);
            learn(spirit, skill);
            press(4);
            assertTrue(has(ainz, skill));
            assertEquals(skill == EARTH ? 0 : 1000.0, spirit.epData.getEP());
            spirit.m_146870_();
        }
        assertEquals(500.0, ainz.playerData.getBaseMagicule());
        // Synthesised types are kept in dw's tag under synthesisedList, keyed by entity type id.
        assertTrue(((CompoundTag) dw.getOrCreateTag().m_128423_("synthesisedList")).m_128441_("test:spirit"));
    }

    @Test
    void synthesizeTakesAPlayersLossFromTheOtherPoolWhenOneRunsDry() {
        ServerPlayer victim = Host.player(level, "Victim", 2);
        victim.playerData.race = new Race(Race.Difficulty.EASY) {
            public boolean isSpiritual() { return true; }
        };
        // Rows of {aura, magicule, aura left, magicule left}: with aura 1000 and magicule 5000 the
        // victim ends at 100 and 0, and the swapped pools end at 0 and 100, base and current
        // alike.
        double[][] pools = {{1000, 5000, 100, 0}, {5000, 1000, 0, 100}};
        for (double[] pool : pools) {
            // Reset each round, since a second synthesis of one entity type gives no EP.
            dw.getOrCreateTag().m_128365_("synthesisedList", new CompoundTag());
            victim.m_21153_(5);
            victim.epData.setEP(victim, 6000);
            victim.playerData.setBaseAura(pool[0], victim);
            victim.playerData.setBaseMagicule(pool[1], victim);
            victim.playerData.setAura(pool[0]);
            victim.playerData.setMagicule(pool[1]);
            press(4);
            assertEquals(List.of(pool[2], pool[3], pool[2], pool[3]), List.of(victim.playerData.getBaseAura(), victim.playerData.getBaseMagicule(),
                    victim.playerData.getAura(), victim.playerData.getMagicule()));
            assertTrue(victim.epData.isSkippingEPDrop());
        }
        // After both rounds the holder's base aura is 6000.
        assertEquals(6000.0, ainz.playerData.getBaseAura());

        // With EP_STEAL off the victim is refused, and the holder's aura stays at 6000.
        level.gameRules.put(TensuraGameRules.EP_STEAL, false);
        dw.getOrCreateTag().m_128365_("synthesisedList", new CompoundTag());
        victim.m_21153_(5);
        press(4);
        assertEquals("tensura.targeting.not_allowed", said());
        assertEquals(6000.0, ainz.playerData.getBaseAura());
    }

    @Test
    void separateTakesCommonAndExtraSkillsOfAWeakTargetOrCleansASubordinate() {
        DirewolfEntity wolf = Host.mob(level, 3);
        // Holder EP 10000 against wolf 4000: EARTH and FIRE move over, GUARDIAN stays, one acquire
        // message each, and the holder becomes the wolf's last attacker.
        ainz.epData.setEP(ainz, 10000);
        wolf.epData.setEP(wolf, 4000);
        learn(wolf, EARTH);
        learn(wolf, FIRE);
        learn(wolf, GUARDIAN);
        press(5);
        assertTrue(has(ainz, EARTH) && has(ainz, FIRE));
        assertFalse(has(wolf, EARTH) || has(wolf, FIRE) || has(ainz, GUARDIAN));
        assertEquals(List.of("tensura.skill.acquire", "tensura.skill.acquire"), ainz.messages.stream().map(m -> m.getString()).toList());
        assertEquals(ainz, wolf.lastHurtByMob);

        // With SKILL_STEAL off a new skill is still copied, but the wolf keeps it.
        level.gameRules.put(TensuraGameRules.SKILL_STEAL, false);
        learn(wolf, tensura("wind_manipulation"));
        press(5);
        assertTrue(has(ainz, tensura("wind_manipulation")) && has(wolf, tensura("wind_manipulation")));

        // At 5000 EP against the holder's 10000 the wolf no longer qualifies: ep_not_meet.
        wolf.epData.setEP(wolf, 5000);
        press(5);
        assertEquals("tensura.targeting.ep_not_meet", said());

        // For the holder's own subordinate with shift held, the press removes the f_19610_ effect
        // instead of taking skills.
        wolf.epData.setPermanentOwner(ainz.m_20148_());
        wolf.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
        ainz.setShiftKeyDown(true);
        press(5);
        assertFalse(wolf.m_21023_(MobEffects.f_19610_));
    }

    @Test
    void separateWithoutTargetCleansTheHolderOrRestoresTheBlockInView() {
        ainz.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
        // No target: the press removes the holder's own f_19610_ effect and sets a cooldown of 5.
        press(5);
        assertFalse(ainz.m_21023_(MobEffects.f_19610_));
        assertEquals(5, dw.getCoolDown());
        // Both weathered and waxed copper in view turn back into a plain copper block.
        for (Block block : List.of(Blocks.EXPOSED_COPPER, Blocks.WAXED_COPPER_BLOCK)) {
            level.m_46597_(ahead, block.m_49966_());
            press(5);
            assertEquals(Blocks.COPPER_BLOCK, level.m_8055_(ahead).m_60734_());
        }
    }

    @Test
    void separateReplacesAnOreByItsGroundAfterItsTag() {
        // Map.of has no fixed iteration order, but each ore is checked on its own, so the order
        // does not matter.
        Map<Block, Block> grounds = Map.of(Blocks.IRON_ORE, Blocks.f_50069_, Blocks.DEEPSLATE_IRON_ORE, Blocks.f_152550_, Blocks.NETHER_GOLD_ORE, Blocks.f_50134_);
        grounds.forEach((ore, ground) -> {
            level.m_46597_(ahead, ore.m_49966_());
            press(5);
            assertEquals(ground, level.m_8055_(ahead).m_60734_());
            // The last recorded drop is the ore block just replaced.
            assertEquals(ore, level.drops.get(level.drops.size() - 1).m_60734_());
        });
        level.m_46597_(ahead, Blocks.IRON_ORE.m_49966_());
        // Cancelling SkillGriefEvent.Pre, and then turning SKILL_GRIEF off, each stop the swap:
        // the ore stays and no fourth drop is recorded.
        hook = event -> event.setCanceled(event instanceof SkillGriefEvent.Pre);
        press(5);
        level.gameRules.put(TensuraGameRules.SKILL_GRIEF, false);
        hook = null;
        press(5);
        assertEquals(Blocks.IRON_ORE, level.m_8055_(ahead).m_60734_());
        assertEquals(3, level.drops.size());
    }

    @Test
    void beingHitByAnUltimateSkillCopiesItOnAWonRoll() {
        DirewolfEntity wolf = Host.mob(level, 3);
        // Slotted and toggled: at mastery 0, roll 50 fails and 49 wins.
        ainz.skillData.setInstanceInSlot(dw, 0);
        dw.setToggled(true);
        ainz.f_19796_ = rolls(50);
        hit(wolf, ULTIMATE);
        assertFalse(has(ainz, ULTIMATE));
        assertEquals("tensura.ability.activation_failed", said());
        // A failed copy still adds 101 mastery.
        assertEquals(101, dw.getMastery());
        ainz.f_19796_ = rolls(49);
        hit(wolf, ULTIMATE);
        assertTrue(has(ainz, ULTIMATE));
        assertEquals(ULTIMATE, ainz.skillData.getSkillInSlot(1));
        // A win adds 10 + 100 more, sets a 3600 cooldown, and puts the copy in slot 1, after dw in
        // slot 0.
        assertEquals(101 + 10 + 100, dw.getMastery());
        assertEquals(3600, dw.getCoolDown());
        assertEquals("tensura.skill.acquire", said());
    }

    @Test
    void aTrueCopyGoesIntoTheFirstFreeSlot() {
        DirewolfEntity wolf = Host.mob(level, 3);
        // dw sits in slot 1, so the first copy takes slot 0 and the second goes to slot 2.
        ainz.skillData.setInstanceInSlot(dw, 1);
        dw.setToggled(true);
        // Mastery 3000 with roll 99 lets both copies win.
        dw.setMastery(3000);
        ainz.f_19796_ = rolls(99);
        hit(wolf, ULTIMATE);
        hit(wolf, ULTIMATE_2);
        assertEquals(List.of(ULTIMATE, UniqueSkills.DARK_WISDOM.get(), ULTIMATE_2),
                Arrays.asList(ainz.skillData.getSkillInSlot(0), ainz.skillData.getSkillInSlot(1), ainz.skillData.getSkillInSlot(2)));
    }

    @Test
    void darkWisdomAddsAHundredToTheLearnAndBonusMasteryPoints() {
        DirewolfEntity wolf = Host.mob(level, 3);
        // Dark Wisdom adds 100 for its holder only: learn points 101 and 102 against 1 and 2,
        // bonus mastery 100 against 0.
        assertEquals(List.of(101, 102, 100), List.of(SkillUtils.getEarningLearnPoint(dw, ainz, false), SkillUtils.getEarningLearnPoint(dw, ainz, true),
                SkillUtils.getBonusMasteryPoint(dw, ainz, 1)));
        assertEquals(List.of(1, 2, 0), List.of(SkillUtils.getEarningLearnPoint(dw, wolf, false), SkillUtils.getEarningLearnPoint(dw, wolf, true),
                SkillUtils.getBonusMasteryPoint(dw, wolf, 1)));
        // TUNER starts at −150 and gets two learn points and one mastery point: the wolf's −147 is
        // three above its start, while the holder ends at 101.
        for (LivingEntity learner : List.of(ainz, wolf)) {
            ManasSkillInstance learning = learn(learner, TUNER);
            learning.setMastery(-150);
            ((TensuraSkill) TUNER).addLearnPoint(learning, learner);
            ((TensuraSkill) TUNER).addLearnPoint(learning, learner);
            TUNER.addMasteryPoint(learning, learner);
            assertEquals(learner == ainz ? 101 : -147, learning.getMastery());
        }
    }
}
