// Stand-in for the base mod's elemental spirit interface (stubs/).
package com.github.manasmods.tensura.api.entity.subclass;

import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic;

public interface IElementalSpirit {
    MagicElemental getElemental();

    SpiritualMagic.SpiritLevel getSpiritLevel();

    /** Ticks left for a summoned spirit; 0 for one that was not summoned. */
    int getSummoningTick();
}
