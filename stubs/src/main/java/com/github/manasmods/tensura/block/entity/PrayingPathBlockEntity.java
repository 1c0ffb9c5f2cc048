// Stand-in for the base mod's praying path (stubs/): granting a spirit's magic and its element's manipulation.
package com.github.manasmods.tensura.block.entity;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PrayingPathBlockEntity {
    /** Every spiritual magic of the element up to the spirit's level. */
    public static void grantSpiritMagic(Player player, MagicElemental elemental, SpiritualMagic.SpiritLevel level) {
        for (ManasSkill skill : SkillAPI.getSkillRegistry().getValues()) {
            if (skill instanceof SpiritualMagic magic && magic.getElemental() == elemental && magic.getLevel().getId() <= level.getId()) {
                SkillUtils.learnSkill(player, magic);
            }
        }
    }

    public static void grantManipulation(Player player, MagicElemental elemental) {
        SkillUtils.learnSkill(player, SkillAPI.getSkillRegistry().getValue(new ResourceLocation("tensura", elemental.getManipulation())));
    }
}
