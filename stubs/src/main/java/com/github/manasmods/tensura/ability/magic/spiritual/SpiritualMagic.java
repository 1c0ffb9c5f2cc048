// Stand-in for the base mod's SpiritualMagic (stubs/): a magic of an element, granted from a spirit level on.
package com.github.manasmods.tensura.ability.magic.spiritual;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.ability.magic.MagicElemental;

public class SpiritualMagic extends TensuraSkill {
    public enum SpiritLevel {
        LESSER, MEDIUM, GREATER, LORD;

        public int getId() { return ordinal() + 1; }
    }

    private final MagicElemental elemental;
    private final SpiritLevel level;

    public SpiritualMagic(MagicElemental elemental, SpiritLevel level) {
        this.elemental = elemental;
        this.level = level;
    }

    public MagicElemental getElemental() { return elemental; }
    public SpiritLevel getLevel() { return level; }
}
