/*
 * Declares race evolution thresholds as bounded config entries. These are EP amounts for each step
 * of the zombie and skeleton lines, plus a human kill count for the elder lich step. Entries are
 * grouped under evolutionRequirements and split into zombieLine and skeletonLine sections. Each
 * field is a spec handle whose current number is read when needed rather than a fixed value.
 */
package com.sysalia.ash_of_sin_overlord.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class RacesConfig {
    public final ForgeConfigSpec.DoubleValue epToZombie;
    public final ForgeConfigSpec.DoubleValue epToSkeleton;
    public final ForgeConfigSpec.DoubleValue epToZombieWarrior;
    public final ForgeConfigSpec.DoubleValue epToSquireZombie;
    public final ForgeConfigSpec.DoubleValue epToSkeletonWarrior;
    public final ForgeConfigSpec.DoubleValue epToSkeletonMage;
    public final ForgeConfigSpec.DoubleValue epToDeathWarrior;
    public final ForgeConfigSpec.DoubleValue epToDeathKnight;
    public final ForgeConfigSpec.IntValue humanKillToElderLich;
    public final ForgeConfigSpec.DoubleValue epToOVERLORD;

    public RacesConfig(ForgeConfigSpec.Builder builder) {
        //Evolution
        builder.push("evolutionRequirements");
        builder.push("zombieLine");
        // The default is 100 * 60 = 6000 EP. Every entry in this class accepts only values from 0
        // up to 1,000,000,000.
        this.epToZombie = builder
                .comment("The amount of EP needed to evolve into Zombie as a Undead")
                .defineInRange("epToZombie", 100D * 60D, 0, 1000000000);
        this.epToZombieWarrior = builder
                .comment("The amount of EP needed to evolve into Zombie Warrior as a Zombie")
                .defineInRange("epToZombieWarrior", 100D * 2000D, 0, 1000000000);
        this.epToSquireZombie = builder
                .comment("The amount of EP needed to evolve into Squire Zombie as a Zombie")
                .defineInRange("epToSquireZombie", 100D * 2000D, 0, 1000000000);

        // The death warrior and death knight entries also sit in the zombieLine section. Each
        // defaults to 100 * 30000 = 3,000,000 EP.
        this.epToDeathWarrior = builder
                .comment("The amount of EP needed to evolve into Death Warrior as a Death Cavalier")
                .defineInRange("epToDeathWarrior", 100D * 30000D, 0, 1000000000);
        this.epToDeathKnight = builder
                .comment("The amount of EP needed to evolve into Death Knight as a Death Cavalier")
                .defineInRange("epToDeathKnight", 100D * 30000D, 0, 1000000000);
        builder.pop();
        // The first pop closed zombieLine, so this section is a sibling of it inside
        // evolutionRequirements.
        builder.push("skeletonLine");
        this.epToSkeleton = builder
                .comment("The amount of EP needed to evolve into Skeleton as a Undead")
                .defineInRange("epToSkeleton", 100D * 60D, 0, 1000000000);
        this.epToSkeletonWarrior = builder
                .comment("The amount of EP needed to evolve into Skeleton Warrior as a Skeleton")
                .defineInRange("epToSkeletonWarrior", 100D * 2000D, 0, 1000000000);
        // The skeleton mage step defaults higher than the skeleton warrior step: 300,000 against
        // 200,000 EP.
        this.epToSkeletonMage = builder
                .comment("The amount of EP needed to evolve into Skeleton Mages as a Skeleton")
                .defineInRange("epToSkeletonMage", 100D * 3000D, 0, 1000000000);
        // This is the only integer entry, a count of kills rather than EP, and it defaults to
        // 2000.
        this.humanKillToElderLich = builder
                .comment("The amount of Humans kill needed to evolve into Elder Lich as a Skeleton Mages")
                .defineInRange("humanKillToElderLich", 2000, 0, 1000000000);
        // The default is 109611.23 * 100, about 10,961,123 EP, well under the upper bound.
        this.epToOVERLORD = builder
                .comment("The amount of EP needed to evolve into OVERLORD as a Elder Lich")
                .defineInRange("epToOVERLORD", 109611.23 * 100, 0, 1000000000);
        // These two pops close skeletonLine and then evolutionRequirements, returning the builder
        // to the races section the caller pushed.
        builder.pop();
        builder.pop();
    }
}
