/*
 * Builds the mod's config spec once, in a static block. It exposes the value holder and the
 * finished spec together, with race settings nested under a races section.
 */
package com.sysalia.ash_of_sin_overlord.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class OverlordConfig {
    public static final OverlordConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;

    static {
        // configure runs the private constructor against a fresh builder and pairs the result with
        // the built spec, so INSTANCE and SPEC describe the same entries.
        Pair<OverlordConfig, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(OverlordConfig::new);
        INSTANCE = pair.getKey();
        SPEC = pair.getValue();
    }

    public final RacesConfig racesConfig;

    private OverlordConfig(ForgeConfigSpec.Builder builder) {
        // The push and pop must stay paired so that every key RacesConfig defines lands under
        // races.
        builder.push("races");
        this.racesConfig = new RacesConfig(builder);
        builder.pop();
    }
}
