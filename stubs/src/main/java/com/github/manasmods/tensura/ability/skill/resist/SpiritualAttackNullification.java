// Stand-in for the base mod's Spiritual Attack Nullification (stubs/).
package com.github.manasmods.tensura.ability.skill.resist;

public class SpiritualAttackNullification extends ResistSkill {
    public SpiritualAttackNullification() { super(ResistType.NULLIFICATION); }
}
