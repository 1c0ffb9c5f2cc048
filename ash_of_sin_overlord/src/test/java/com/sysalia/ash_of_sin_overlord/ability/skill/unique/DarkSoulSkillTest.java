/*
 * Drives the Dark Soul unique skill, taken from UniqueSkills.DARK_SOUL, through its two modes,
 * tick mastery, touch, held and pressed actions, subordinate-death hook, resistance bypass and the
 * SoulEntity it leaves. Each test then checks the entities, player data, messages and skill
 * instance. The helpers set up each case: holder gives a player with a chosen soul-point count in
 * its own new ServerLevel, dark teaches the skill with a mode and toggle state, and weak and
 * soulOf prepare targets and souls. said, souls and live read the outcome back. The static blocks
 * run in textual order, so Host.load() finishes before SKILL is resolved and RELIC is registered.
 */
package com.sysalia.ash_of_sin_overlord.ability.skill.unique;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.TensuraSkillInstance;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.entity.DirewolfEntity;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
import com.sysalia.ash_of_sin_overlord.Host;
import com.sysalia.ash_of_sin_overlord.entity.projectile.skill.SoulEntity;
import com.sysalia.ash_of_sin_overlord.registry.entity.OverlordEntityTypes;
import com.sysalia.ash_of_sin_overlord.registry.skill.UniqueSkills;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class DarkSoulSkillTest {
    static { Host.load(); }
    /**
     * Resolved during class initialisation, after the static Host.load() block above; placing this
     * field above that block would look the skill up first.
     */
    private static final DarkSoulSkill SKILL = UniqueSkills.DARK_SOUL.get();
    private static final Item RELIC = new Item();
    static { ForgeRegistries.ITEMS.register(new ResourceLocation("test", "relic"), RELIC); }
    /**
     * K prefixes every Dark Soul mode and message key; N extends it for messages of Naraka
     * Majesty, mode 2.
     */
    private static final String K = "ash_of_sin_overlord.skill.mode.dark_soul.", N = K + "naraka_majesty.";

    /**
     * Mode 1 is Destined Death and mode 2 Naraka Majesty, as the mode-name assertions in the first
     * test show. The instance is returned so tests can change its mode, toggle or slot later.
     */
    private static ManasSkillInstance dark(LivingEntity holder, int mode, boolean toggled) {
        ManasSkillInstance instance = Host.learn(holder, UniqueSkills.DARK_SOUL);
        instance.setMode(mode);
        instance.setToggled(toggled);
        return instance;
    }

    /**
     * Each call builds a new ServerLevel, so players from different holder calls never share a
     * level; the player-victim test places its victim in the holder's level explicitly.
     */
    private static ServerPlayer holder(int souls) {
        ServerPlayer player = Host.player(new ServerLevel(), "Ainz", 0);
        player.playerData.setSoulPoints(souls);
        return player;
    }

    /**
     * Calls m_21153_(1) on the new mob, the setting the Destined Death tests give a target that is
     * consumed unless EP, ownership, team or distance spares it.
     */
    private static DirewolfEntity weak(Level level, double x) {
        DirewolfEntity mob = Host.mob(level, x);
        mob.m_21153_(1);
        return mob;
    }

    private static String key(Object c) { return ((MutableComponent) c).getKey(); }

    /**
     * Returns null instead of failing when nothing was sent, which the soul-point loop uses to
     * assert that 999,999 points produce no message at all.
     */
    private static String said(ServerPlayer player) { return player.messages.isEmpty() ? null : key(player.messages.get(player.messages.size() - 1)); }

    private static int souls(ServerPlayer player) { return TensuraPlayerCapability.getSoulPoints(player); }

    /**
     * Only entities whose m_6084_ is true count, so consumed mobs and taken souls drop out even
     * while still listed in level.entities.
     */
    private static <T> List<T> live(Level level, Class<T> type) { return level.entities.stream().filter(e -> e.m_6084_() && type.isInstance(e)).map(type::cast).toList(); }

    private static SoulEntity soul(Level level, double x) { return Host.at(level, (SoulEntity) OverlordEntityTypes.SOUL.get().create(level), x, 0, 0); }

    /**
     * Runs m_21153_(0) on the mob before taking its soul, then records the mob's data in a soul at
     * its x. The revival test reads the first live DirewolfEntity as the one brought back and
     * checks it has the original's UUID.
     */
    private static SoulEntity soulOf(DirewolfEntity mob) {
        mob.m_21153_(0);
        SoulEntity soul = soul(mob.m_9236_(), mob.m_20185_());
        soul.setOriginalEntityData(mob, mob);
        return soul;
    }

    @Test
    void twoModesAlternateAndTogglingGivesMasteryEverySixthTick() throws Exception {
        // Read relative to the working directory, so the test must run from the module root.
        String lang = Files.readString(Path.of("src/main/resources/assets/ash_of_sin_overlord/lang/en_us.json"));
        var ainz = holder(0);
        TensuraSkillInstance instance = (TensuraSkillInstance) dark(ainz, 1, true);
        // With reverse false the two modes swap: 1 goes to 2 and 2 back to 1.
        assertEquals(2, SKILL.nextMode(ainz, instance, false));
        instance.setMode(2);
        assertEquals(1, SKILL.nextMode(ainz, instance, false));
        assertEquals(List.of(K + "destined_death", K + "naraka_majesty"), List.of(key(SKILL.getModeName(1)), key(SKILL.getModeName(2))));
        assertTrue(lang.contains('"' + K + "destined_death\"") && lang.contains('"' + K + "naraka_majesty\""));

        List<Integer> gains = new ArrayList<>();
        // Thirteen calls, ticks 0 to 12; a tick is recorded whenever mastery rises during its
        // call.
        for (int tick = 0; tick < 13; tick++) {
            int before = instance.getMastery();
            SKILL.onTick(instance, ainz);
            if (instance.getMastery() > before) gains.add(tick);
        }
        // Mastery rises on the first call and then every sixth: ticks 0, 6 and 12, three gains in
        // thirteen calls.
        assertEquals(List.of(0, 6, 12), gains);
    }

    @Test
    void directPhysicalHitsDrainTheSoulWhenToggledOrSlotted() {
        var ainz = holder(0);
        var instance = dark(ainz, 1, false);
        DirewolfEntity target = Host.mob(ainz.m_9236_(), 2), arrow = Host.mob(ainz.m_9236_(), 1);
        var soulDrain = TensuraMobEffects.SOUL_DRAIN.get();
        DamageSource direct = new DamageSource("hit", ainz, ainz);
        // Neither toggled nor slotted yet, so this direct hit must not apply Soul Drain.
        SKILL.onTouchEntity(instance, ainz, new LivingHurtEvent(target, direct, 1));
        ainz.skillData.setInstanceInSlot(instance, 0);
        // Now slotted, but this damage comes with the arrow mob as direct entity, and the next is
        // magic; neither counts.
        SKILL.onTouchEntity(instance, ainz, new LivingHurtEvent(target, new DamageSource("arrow", arrow, ainz), 1));
        SKILL.onTouchEntity(instance, ainz, new LivingHurtEvent(target, new DamageSource("magic", ainz, ainz).setMagic(), 1));
        assertNull(target.m_21124_(soulDrain));

        // A direct, non-magic hit by the holder while slotted applies Soul Drain.
        SKILL.onTouchEntity(instance, ainz, new LivingHurtEvent(target, direct, 1));
        var drain = target.m_21124_(soulDrain);
        // Expected: duration 120, 2 from m_19564_, and the holder as source.
        assertEquals(List.of(120, 2, ainz), List.of(drain.getDuration(), drain.m_19564_(), drain.source));
        ainz.skillData.setInstanceInSlot(null, 0);
        instance.setToggled(true);
        // Unslotted but toggled also applies it; the arrow mob serves here as a plain target.
        SKILL.onTouchEntity(instance, ainz, new LivingHurtEvent(arrow, direct, 1));
        assertEquals(ainz, arrow.m_21124_(soulDrain).source);
    }

    @Test
    void destinedDeathConsumesAWeakMobForHalfItsEpAndLeavesItsSoul() {
        var ainz = holder(10_000_000);
        ainz.playerData.setBaseMagicule(300, ainz);
        ainz.playerData.setBaseAura(10_000, ainz);
        var instance = dark(ainz, 1, false);
        // Held for 59 before any target exists: nothing is consumed.
        assertFalse(SKILL.onHeld(instance, ainz, 59));
        DirewolfEntity mob = weak(ainz.m_9236_(), 5.5);
        mob.epData.setEP(mob, 1000);
        assertTrue(SKILL.onHeld(instance, ainz, 60));

        assertFalse(mob.m_6084_());
        // Magicule stays at 300, aura reaches 500, half the mob's EP of 1000, and the kill costs
        // 100,000 soul points: 10,000,000 − 100,000 = 9,900,000.
        assertEquals(List.of(300.0, 500.0, 9_900_000), List.of(ainz.playerData.getMagicule(), ainz.playerData.getAura(), souls(ainz)));
        assertEquals(2, instance.getMastery());
        // The soul spawns at the consumed mob's position and stores its entity id and EP data.
        SoulEntity soul = live(ainz.m_9236_(), SoulEntity.class).get(0);
        assertEquals(mob.m_20183_(), soul.m_20183_());
        assertEquals("tensura:direwolf", soul.getOriginalEntityData().getString("id"));
        assertEquals(1000, soul.getOriginalEntityData().m_128469_("EPData").getDouble("EP"));
    }

    @Test
    void aPlayerVictimHandsOverItsSoulPointsMagiculeAndAura() {
        ServerPlayer ainz = holder(10_000_000), victim = Host.player((ServerLevel) ainz.m_9236_(), "Momon", 3);
        ainz.playerData.setBaseMagicule(1500, ainz);
        ainz.playerData.setBaseAura(10_000, ainz);
        var data = victim.playerData;
        data.setSoulPoints(500);
        data.setBaseMagicule(1000, victim);
        data.setMagicule(2000);
        data.setAura(3000);
        victim.m_21153_(1);
        // Held for just 1 against a player victim at x 3, prepared with m_21153_(1) like the weak
        // mobs.
        assertTrue(SKILL.onHeld(dark(ainz, 1, false), ainz, 1));

        assertFalse(victim.m_6084_());
        assertEquals(List.of(0, 500.0, 0.0), List.of(souls(victim), data.getMagicule(), data.getAura()));
        // The holder gains the victim's aura of 3000 and 495 of its 500 soul points: 10,000,000 −
        // 100,000 + 495 = 9,900,495. The victim keeps 500 magicule and loses all its aura.
        assertEquals(List.of(9_900_495, 1500.0, 3000.0), List.of(souls(ainz), ainz.playerData.getMagicule(), ainz.playerData.getAura()));
    }

    @Test
    void destinedDeathSparesTheShieldedAlliedFarAndOwnedByOthers() {
        var ainz = holder(10_000_000);
        ServerLevel level = (ServerLevel) ainz.m_9236_();
        ServerPlayer god = Host.player(level, "god", 2), ghost = Host.player(level, "ghost", 3);
        // One chained assignment sets f_35934_ on god's m_150110_() and both creative and
        // spectator on ghost.
        god.m_150110_().f_35934_ = ghost.creative = ghost.spectator = true;
        god.m_21153_(1);
        ghost.m_21153_(1);
        DirewolfEntity ally = weak(level, 4), far = weak(level, 60), owned = weak(level, 5);
        ally.team = ainz.team = "Nazarick";
        owned.epData.setTemporaryOwner(UUID.randomUUID());
        owned.epData.setPermanentOwner(owned.epData.getTemporaryOwner());
        var instance = dark(ainz, 1, false);
        // With only the shielded, allied, far and foreign-owned targets around, nothing is
        // consumed.
        assertFalse(SKILL.onHeld(instance, ainz, 1));

        // a slot naming the holder (a UUID as read from saved data) is cleared, so the target is taken
        owned.epData.setPermanentOwner(UUID.fromString(ainz.m_20148_().toString()));
        assertTrue(SKILL.onHeld(instance, ainz, 1));
        assertNull(owned.epData.getPermanentOwner());
        // Of the five candidates only the formerly owned mob is consumed.
        assertEquals(List.of(false, true, true, true, true), List.of(owned.m_6084_(), god.m_6084_(), ghost.m_6084_(), ally.m_6084_(), far.m_6084_()));
    }

    @Test
    void eachConsumeConditionAloneIsEnough() {
        // at 20% health, 20% of the holder's EP and Fear 3 a mob is spared; tipping any one consumes it
        for (int condition = 0; condition < 4; condition++) {
            // A fresh level per case keeps a target consumed in one case out of the next.
            ServerLevel level = new ServerLevel();
            DirewolfEntity holder = Host.mob(level, 0), target = Host.mob(level, 3);
            holder.epData.setEP(holder, 100_000);
            // Case 0 sits exactly on every edge and is spared; cases 1, 2 and 3 each move one
            // value across: 3.9 instead of 4, 19,999 EP instead of 20,000 out of the holder's
            // 100,000, Fear amplifier 4 instead of 3.
            target.m_21153_(condition == 1 ? 3.9F : 4);
            target.epData.setEP(target, condition == 2 ? 19_999 : 20_000);
            target.m_7292_(new MobEffectInstance(TensuraMobEffects.FEAR.get(), 100, condition == 3 ? 4 : 3));
            // The holder here is a DirewolfEntity, and Destined Death still succeeds for it.
            assertEquals(condition != 0, SKILL.onHeld(dark(holder, 1, false), holder, 1));
            assertEquals(condition == 0, target.m_6084_());
        }
    }

    @Test
    void aSubordinateDyingNearbyLeavesItsSoulWhileToggled() {
        var ainz = holder(0);
        var instance = dark(ainz, 1, false);
        // A cooldown that an accepted subordinate death resets to 0.
        instance.setCoolDown(40);
        // With the holder created at 0, these two die at distance 50 and 50.5, either side of the
        // edge checked here.
        DirewolfEntity near = weak(ainz.m_9236_(), 50), far = weak(ainz.m_9236_(), 50.5);
        DamageSource fall = new DamageSource("fall", null, null);
        near.epData.setEP(near, 77);
        SKILL.onSubordinateDeath(instance, ainz, new LivingDeathEvent(near, fall));
        instance.setToggled(true);
        SKILL.onSubordinateDeath(instance, ainz, new LivingDeathEvent(far, fall));
        assertTrue(live(ainz.m_9236_(), SoulEntity.class).isEmpty());
        // Untoggled for the near death and too far for the toggled one: no soul, and the cooldown
        // is untouched.
        assertEquals(40, instance.getCoolDown());

        SKILL.onSubordinateDeath(instance, ainz, new LivingDeathEvent(near, fall));
        // Accepted: a soul appears at near's position with its EP of 77, the cooldown drops from
        // 40 to 0, and the holder gets soul_sleep.
        SoulEntity soul = live(ainz.m_9236_(), SoulEntity.class).get(0);
        assertEquals(near.m_20183_(), soul.m_20183_());
        assertEquals(77, soul.getOriginalEntityData().m_128469_("EPData").getDouble("EP"));
        assertEquals(0, instance.getCoolDown());
        assertEquals(N + "soul_sleep", said(ainz));
    }

    @Test
    void narakaMajestyBringsASoulBackAsTheReviversServant() {
        var ainz = holder(10_000_000);
        var instance = dark(ainz, 2, true);
        SoulEntity blank = soul(ainz.m_9236_(), 2);
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("OriginalEntityData", new CompoundTag());
        // Loading a tag whose OriginalEntityData is empty gives a soul the skill rejects with
        // invalid_data, and that soul stays alive.
        blank.load(saved);
        DirewolfEntity mob = Host.mob(ainz.m_9236_(), 5);
        mob.epData.setEP(mob, 100);
        mob.epData.setPermanentOwner(UUID.randomUUID());
        mob.m_7292_(new MobEffectInstance(TensuraMobEffects.FEAR.get(), 200, 1));
        mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(RELIC, 1));
        mob.m_8061_(EquipmentSlot.HEAD, new ItemStack(RELIC, 1));
        mob.inventory.setItem(0, new ItemStack(RELIC, 1));
        // The mob is owned by someone else, afraid and equipped; the assertions below check the
        // revived copy carries none of that.
        SoulEntity soul = soulOf(mob);
        // One press in mode 2 meets both souls; the messages come in the order invalid_data, then
        // life.
        SKILL.onPressed(instance, ainz);

        assertEquals(List.of(N + "invalid_data", N + "life"), ainz.messages.stream().map(DarkSoulSkillTest::key).toList());
        // Revival costs 10 × EP: 10,000,000 − 10 × 100 = 9,999,000; mastery ends at 1002 and the
        // cooldown at 30.
        assertEquals(List.of(9_999_000, 1002, 30), List.of(souls(ainz), instance.getMastery(), instance.getCoolDown()));
        assertEquals(List.of(true, false), List.of(blank.m_6084_(), soul.m_6084_()));
        // Expected on the revived mob: the original's UUID, 20 from m_21223_, an f_19606_ effect
        // of 180 with 4 from m_19564_ as its only effect, the holder as both owners, EP cut from
        // 100 to 80, and no equipment or inventory.
        DirewolfEntity back = live(ainz.m_9236_(), DirewolfEntity.class).get(0);
        assertEquals(List.of(mob.m_20148_(), 20F), List.of(back.m_20148_(), back.m_21223_()));
        var resistance = back.m_21124_(MobEffects.f_19606_);
        assertEquals(List.of(180, 4), List.of(resistance.getDuration(), resistance.m_19564_()));
        assertEquals(List.of(ainz.m_20148_(), ainz.m_20148_()), List.of(back.epData.getPermanentOwner(), back.epData.getTemporaryOwner()));
        assertEquals(80, back.epData.getEP(), 1e-9);
        assertEquals(List.of(MobEffects.f_19606_), List.copyOf(back.getActiveEffects().keySet()));
        assertTrue(back.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty() && back.getItemBySlot(EquipmentSlot.HEAD).isEmpty() && back.inventory.isEmpty());
    }

    @Test
    void soulPointGatesHoldAtTheirEdges() {
        // 10,000,000 itself is used in the tests of Destined Death and of a revival
        var poor = holder(9_999_999);
        // One point under 10,000,000: Destined Death refuses with not_enough_souls, and the weak
        // mob lives.
        DirewolfEntity spared = weak(poor.m_9236_(), 3);
        assertFalse(SKILL.onHeld(dark(poor, 1, false), poor, 1));
        assertEquals(K + "destined_death.not_enough_souls", said(poor));
        assertTrue(spared.m_6084_());
        // Naraka Majesty with no soul around: 999,999 gives no message at all, while 1,000,000
        // gets as far as no_valid_soul.
        for (int souls : new int[] {999_999, 1_000_000}) {
            var ainz = holder(souls);
            SKILL.onPressed(dark(ainz, 2, false), ainz);
            assertEquals(souls > 999_999 ? N + "no_valid_soul" : null, said(ainz));
        }
        // a mob holding the skill has no soul points to pay with, so a soul beside it stays
        DirewolfEntity mobHolder = Host.mob(new ServerLevel(), 0);
        SoulEntity kept = soulOf(Host.mob(mobHolder.m_9236_(), 5));
        SKILL.onPressed(dark(mobHolder, 2, false), mobHolder);
        assertTrue(kept.m_6084_());
        // a revival needs soul points / 1000 >= max(10,000, EP / 100) and costs 10 x EP
        for (double[] c : new double[][] {{1000, 9_999_999}, {2_000_000, 19_999_999}, {2_000_000, 20_000_000}}) {
            var ainz = holder((int) c[1]);
            DirewolfEntity mob = Host.mob(ainz.m_9236_(), 5);
            mob.epData.setEP(mob, c[0]);
            SoulEntity soul = soulOf(mob);
            SKILL.onPressed(dark(ainz, 2, false), ainz);
            // Only the last pair ends in 0, so the remainder picks out the one sufficient case;
            // this shortcut holds just for these three pairs.
            boolean enough = c[1] % 10 == 0;
            assertEquals(N + (enough ? "life" : "not_enough_souls"), said(ainz));
            assertEquals((int) (enough ? c[1] - 10 * c[0] : c[1]), souls(ainz));
            assertEquals(!enough, soul.m_6084_());
        }
    }

    @Test
    void darkSoulBypassesSpiritualResistancesWhileToggled() {
        var ainz = holder(0);
        var instance = dark(ainz, 1, true);
        DirewolfEntity other = Host.mob(ainz.m_9236_(), 2);
        // Only byHolder has the holder as its third argument; byOther has it second, and byNone
        // names no entity.
        DamageSource byHolder = new DamageSource("spell", other, ainz), byOther = new DamageSource("bite", ainz, other), byNone = new DamageSource("void", null, null);
        for (var resist : List.of(ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.get(), ResistanceSkills.SPIRITUAL_ATTACK_NULLIFICATION.get())) {
            instance.setToggled(true);
            // While toggled, each of the two resistances is bypassed only for byHolder.
            assertEquals(List.of(true, false, false), List.of(resist.isResistanceBypass(byHolder), resist.isResistanceBypass(byOther), resist.isResistanceBypass(byNone)));
            instance.setToggled(false);
            // Untoggled, even byHolder no longer bypasses.
            assertFalse(resist.isResistanceBypass(byHolder));
        }
    }

    @Test
    void soulEntityKeepsItsDataShimmersOnClientsAndFadesAtTick1200() {
        DirewolfEntity mob = Host.mob(new ServerLevel(), 3);
        mob.epData.setEP(mob, 42);
        SoulEntity soul = soulOf(mob);
        // The saved tag nests the mob's data under OriginalEntityData, with EP 42 kept.
        CompoundTag saved = soul.m_20240_(new CompoundTag());
        assertEquals(42, saved.m_128469_("OriginalEntityData").m_128469_("EPData").getDouble("EP"));
        SoulEntity copy = soul(mob.m_9236_(), 0);
        copy.load(saved);
        // A second load from an empty tag keeps what the first load set, as the id check below
        // shows.
        copy.load(new CompoundTag());
        assertEquals("tensura:direwolf", copy.getOriginalEntityData().getString("id"));
        // The spawn packet from m_5654_ names the soul's entity type, its UUID and its x of 3.
        assertEquals(new NetworkHooks.SpawnEntity(new ResourceLocation("ash_of_sin_overlord", "soul"), soul.m_20148_(), 3, 0, 0), soul.m_5654_());

        List<Vec3> shown = new ArrayList<>();
        // A client level that records the position of every m_7106_ particle call.
        ClientLevel client = new ClientLevel() {
            @Override
            public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { shown.add(new Vec3(x, y, z)); }
        };
        SoulEntity onClient = soul(client, 10);
        // Ticks 1 through 1199, that is 1199 calls, after which the soul is still alive.
        for (int tick = 1; tick < 1200; tick++) onClient.m_8119_();
        assertTrue(onClient.m_6084_());
        // Five particles per tick: 5 × 1199 = 5995, each inside the box from m_20191_.
        assertEquals(5 * 1199, shown.size());
        assertTrue(shown.stream().allMatch(onClient.m_20191_()::contains));
        // The 1200th tick ends it.
        onClient.m_8119_();
        assertFalse(onClient.m_6084_());
    }
}
