// Stand-in for the base mod's own construction (stubs/): attaches its registers to its mod bus.
package com.github.manasmods.tensura;

import java.util.List;

import com.github.manasmods.tensura.entity.DirewolfEntity;
import com.github.manasmods.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;
import com.github.manasmods.tensura.registry.magic.SpiritualMagics;
import com.github.manasmods.tensura.registry.particle.TensuraParticles;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.ExtraSkills;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
import com.github.manasmods.tensura.registry.skill.UniqueSkills;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Tensura {
    public static final String MOD_ID = "tensura";
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    public static final RegistryObject<EntityType<DirewolfEntity>> DIREWOLF = ENTITY_TYPES.register("direwolf",
            () -> EntityType.Builder.m_20704_(DirewolfEntity::new, MobCategory.CREATURE).m_20699_(1.2F, 1.5F).m_20712_("direwolf"));

    public static void register(IEventBus modEventBus) {
        for (DeferredRegister<?> register : List.of(ENTITY_TYPES, TensuraRaces.RACES, TensuraMobEffects.EFFECTS, TensuraAttributeRegistry.ATTRIBUTES,
                TensuraParticles.PARTICLES, IntrinsicSkills.SKILLS, ExtraSkills.SKILLS, ResistanceSkills.SKILLS, UniqueSkills.SKILLS, SpiritualMagics.MAGICS)) {
            register.register(modEventBus);
        }
    }
}
