// Stand-in for the base mod's config (stubs/): the values the mod reads, at their defaults.
package com.github.manasmods.tensura.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class TensuraConfig {
    public static final TensuraConfig INSTANCE = new ForgeConfigSpec.Builder().configure(TensuraConfig::new).getKey();

    public final BlocksConfig blocksConfig;
    public final SkillsConfig skillsConfig;

    private TensuraConfig(ForgeConfigSpec.Builder builder) {
        blocksConfig = new BlocksConfig(builder);
        skillsConfig = new SkillsConfig(builder);
    }

    public static class BlocksConfig {
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> fusingInactiveCoreSkills, fusingActiveCoreSkills, fusingInertCoreSkills;
        public final ForgeConfigSpec.DoubleValue fusingCoreEP;

        BlocksConfig(ForgeConfigSpec.Builder builder) {
            fusingInactiveCoreSkills = builder.defineList("fusingInactiveCoreSkills", List.of("tensura:water_transform"), o -> o instanceof String);
            fusingActiveCoreSkills = builder.defineList("fusingActiveCoreSkills", List.of("tensura:water_transform", "tensura:magic_resistance"), o -> o instanceof String);
            fusingInertCoreSkills = builder.defineList("fusingInertCoreSkills", List.of("tensura:magic_resistance"), o -> o instanceof String);
            fusingCoreEP = builder.defineInRange("fusingCoreEP", 10000.0, 0, 1.0E9);
        }
    }

    public static class SkillsConfig {
        public final ForgeConfigSpec.DoubleValue maximumEPSteal;

        SkillsConfig(ForgeConfigSpec.Builder builder) {
            maximumEPSteal = builder.defineInRange("maximumEPSteal", 100000.0, 0, 1.0E9);
        }
    }
}
