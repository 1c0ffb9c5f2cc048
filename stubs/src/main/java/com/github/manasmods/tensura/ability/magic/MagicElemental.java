// Stand-in for the base mod's magic elements (stubs/), each with its manipulation skill.
package com.github.manasmods.tensura.ability.magic;

import java.util.Locale;

public enum MagicElemental {
    EARTH, FIRE, WATER, WIND;

    public int getId() { return ordinal() + 1; }

    public String getManipulation() { return name().toLowerCase(Locale.ROOT) + "_manipulation"; }
}
