// Stand-in for the base mod's effect class (stubs/).
package com.github.manasmods.tensura.effect.template;

import net.minecraft.world.effect.MobEffect;

public class TensuraMobEffect extends MobEffect {
    public TensuraMobEffect(boolean beneficial) { super(beneficial); }
}
