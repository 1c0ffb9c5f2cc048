// Stand-in for Minecraft's Player (stubs/): messages shown to it, abilities, game mode flags, stats, open menu, and the base mod's player data.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.capability.skill.TensuraSkillCapability;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final TensuraPlayerCapability playerData = new TensuraPlayerCapability();
    public final TensuraSkillCapability skillData = new TensuraSkillCapability();
    public final List<Component> messages = new ArrayList<>();
    public final StatsCounter stats = new StatsCounter();
    public final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public boolean creative, spectator;
    private final Abilities abilities = new Abilities();
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public Component m_7755_() { return Component.literal(name); }

    @Override
    protected boolean isInvulnerableTo(DamageSource source) { return abilities.f_35934_ && !source.m_19378_(); }

    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
    /**
     * The action bar flag is ignored here, while Minecraft shows such messages above the hotbar
     * instead of in chat.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { f_19853_.sounds.add(sound); }
}
