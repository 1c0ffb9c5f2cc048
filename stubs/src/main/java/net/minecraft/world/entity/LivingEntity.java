// Stand-in for Minecraft's LivingEntity (stubs/): health, effects, attributes, equipment, and the base mod's skills and EP data; effects and equipment are saved with it.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillStorage;
import com.github.manasmods.tensura.ability.skill.resist.ResistSkill;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    public final SkillStorage skills = new SkillStorage();
    public final TensuraEPCapability epData = new TensuraEPCapability();
    public LivingEntity lastHurtByMob;
    public boolean swinging;
    private float health, maxHealth = 20;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, Double> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = maxHealth;
    }

    /**
     * Defines no synced data, unlike Minecraft's LivingEntity, which registers health, effect
     * colour and other tracked values here.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        health = (float) tag.getDouble("Health");
        epData.load(tag.m_128469_("EPData"));
        CompoundTag saved = tag.m_128469_("ActiveEffects");
        for (String id : saved.getAllKeys()) {
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
            CompoundTag effectTag = saved.m_128469_(id);
            effects.put(effect, new MobEffectInstance(effect, effectTag.m_128451_("Duration"), effectTag.m_128451_("Amplifier")));
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            equipment.put(slot, ItemStack.of(tag.m_128469_("Equipment").m_128469_(slot.name())));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.putDouble("Health", health);
        tag.m_128365_("EPData", epData.save());
        CompoundTag saved = new CompoundTag();
        effects.forEach((effect, instance) -> {
            ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
            if (id != null) {
                CompoundTag effectTag = new CompoundTag();
                effectTag.m_128405_("Duration", instance.getDuration());
                effectTag.m_128405_("Amplifier", instance.m_19564_());
                saved.m_128365_(id.toString(), effectTag);
            }
        });
        tag.m_128365_("ActiveEffects", saved);
        CompoundTag items = new CompoundTag();
        equipment.forEach((slot, stack) -> items.m_128365_(slot.name(), stack.save()));
        tag.m_128365_("Equipment", items);
    }

    @Override
    public Packet<?> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    public RandomSource m_217043_() { return f_19796_; }
    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(maxHealth, health)); }

    public void setMaxHealth(float maxHealth) {
        this.maxHealth = maxHealth;
        m_21153_(health);
    }

    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** Vanilla's undead mobs answer true. */
    public boolean isInvertedHealAndHarm() { return false; }

    protected boolean isInvulnerableTo(DamageSource source) { return false; }

    /**
     * Takes the full amount off health at once, without Minecraft's armour, absorption and hurt
     * cooldown, and never sets lastHurtByMob.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || m_21224_()) {
            return false;
        }
        m_21153_(health - amount);
        return true;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() { return effects; }

    /** An effect in the immune list of a resistance the entity holds is refused. */
    public boolean m_7292_(MobEffectInstance instance) {
        for (ManasSkillInstance skill : skills.getLearnedSkills()) {
            if (skill.getSkill() instanceof ResistSkill resist && resist.getImmuneEffects(skill, this).contains(instance.getEffect())) {
                return false;
            }
        }
        // Replaces any instance of the same effect outright, whereas Minecraft merges the new
        // instance into the one already active.
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public double m_21133_(Attribute attribute) { return attributes.getOrDefault(attribute, attribute.getDefaultValue()); }
    public void setAttributeValue(Attribute attribute, double value) { attributes.put(attribute, value); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) { swinging = true; }
}
