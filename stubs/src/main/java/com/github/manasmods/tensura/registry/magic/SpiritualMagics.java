// Stand-in for the base mod's spiritual magics (stubs/): a lesser and a medium one per element.
package com.github.manasmods.tensura.registry.magic;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic.SpiritLevel;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SpiritualMagics {
    public static final DeferredRegister<ManasSkill> MAGICS = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<SpiritualMagic> EARTH = magic("earth", MagicElemental.EARTH, SpiritLevel.LESSER);
    public static final RegistryObject<SpiritualMagic> EARTH_JAIL = magic("earth_jail", MagicElemental.EARTH, SpiritLevel.MEDIUM);
    public static final RegistryObject<SpiritualMagic> FIRE = magic("fire", MagicElemental.FIRE, SpiritLevel.LESSER);
    public static final RegistryObject<SpiritualMagic> FIRE_BREATH = magic("fire_breath", MagicElemental.FIRE, SpiritLevel.MEDIUM);
    public static final RegistryObject<SpiritualMagic> WATER = magic("water", MagicElemental.WATER, SpiritLevel.LESSER);
    public static final RegistryObject<SpiritualMagic> WATER_CUTTER = magic("water_cutter", MagicElemental.WATER, SpiritLevel.MEDIUM);
    public static final RegistryObject<SpiritualMagic> WIND = magic("wind", MagicElemental.WIND, SpiritLevel.LESSER);
    public static final RegistryObject<SpiritualMagic> WIND_BLADE = magic("wind_blade", MagicElemental.WIND, SpiritLevel.MEDIUM);

    private static RegistryObject<SpiritualMagic> magic(String name, MagicElemental elemental, SpiritLevel level) {
        return MAGICS.register(name, () -> new SpiritualMagic(elemental, level));
    }
}
