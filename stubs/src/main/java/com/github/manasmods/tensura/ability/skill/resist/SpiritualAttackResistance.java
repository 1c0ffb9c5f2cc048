// Stand-in for the base mod's Spiritual Attack Resistance (stubs/).
package com.github.manasmods.tensura.ability.skill.resist;

public class SpiritualAttackResistance extends ResistSkill {
}
