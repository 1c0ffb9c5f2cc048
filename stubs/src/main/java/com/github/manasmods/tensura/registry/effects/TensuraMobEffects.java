// Stand-in for the base mod's effects (stubs/): all harmful.
package com.github.manasmods.tensura.registry.effects;

import com.github.manasmods.tensura.effect.template.TensuraMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TensuraMobEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tensura");
    public static final RegistryObject<MobEffect> SOUL_DRAIN = harmful("soul_drain");
    public static final RegistryObject<MobEffect> FEAR = harmful("fear");
    public static final RegistryObject<MobEffect> MIND_CONTROL = harmful("mind_control");
    public static final RegistryObject<MobEffect> TRUE_BLINDNESS = harmful("true_blindness");
    public static final RegistryObject<MobEffect> INFECTION = harmful("infection");
    public static final RegistryObject<MobEffect> INSANITY = harmful("insanity");
    public static final RegistryObject<MobEffect> RAMPAGE = harmful("rampage");
    public static final RegistryObject<MobEffect> DROWSINESS = harmful("drowsiness");

    private static RegistryObject<MobEffect> harmful(String name) { return EFFECTS.register(name, () -> new TensuraMobEffect(false)); }
}
