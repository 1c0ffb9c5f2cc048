// Stand-in for FML's mod loading (stubs/): reads mods.toml, builds the mod, fires the registry events, loads configs, runs client setup.
package net.minecraftforge.fml.loading;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.Tensura;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class FMLLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static boolean loaded;

    /** Loads the mod once per JVM, as the game does at start. */
    public static synchronized void load(Path gameDir, Dist dist) throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        // 1. The mod's id and version, from its mods.toml.
        URL modsToml = ClassLoader.getSystemResource("META-INF/mods.toml");
        Config mod;
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            // Only the first [[mods]] entry is used, while FML loads every mod the file lists.
            mod = mods.get(0);
        }
        String modId = mod.get("modId");
        ModList.get().add(modId, mod.get("version"));

        // 2. Its @Mod class and its subscribers, found from their class files so nothing else is loaded.
        List<Class<?>> modClasses = new ArrayList<>(), subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals(MOD) || annotation.desc.equals(SUBSCRIBER)) {
                        (annotation.desc.equals(MOD) ? modClasses : subscribers).add(Class.forName(node.name.replace('/', '.')));
                    }
                }
            }
        }

        // 3. The base mod, then this mod, each built with its own mod bus current.
        ModLoadingContext context = ModLoadingContext.get();
        IEventBus baseBus = IEventBus.create(), modBus = IEventBus.create();
        context.activate(Tensura.MOD_ID, baseBus);
        Tensura.register(baseBus);
        context.activate(modId, modBus);
        for (Class<?> modClass : modClasses) {
            modClass.getDeclaredConstructor().newInstance();
        }
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(annotation.value()).contains(dist)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }

        // 4. One RegisterEvent per registry on each mod bus.
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.PLAYER);
        // RegisterEvent is posted only for these registries, in this order, while FML posts one
        // for every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.ATTRIBUTES,
                ForgeRegistries.PARTICLE_TYPES, SkillAPI.getSkillRegistry(), TensuraRaces.RACE_REGISTRY.get())) {
            context.activate(Tensura.MOD_ID, baseBus);
            baseBus.post(new RegisterEvent(registry.getRegistryKey()));
            context.activate(modId, modBus);
            modBus.post(new RegisterEvent(registry.getRegistryKey()));
        }

        // 5. The configs each mod registered, under <game dir>/config.
        for (ModConfig config : context.configs) {
            // Each config type, client and server ones included, loads from the config folder at
            // startup on either side, while FML loads server configs per world from its
            // serverconfig folder.
            config.load(gameDir.resolve("config"));
        }
        // Client setup is the only lifecycle event posted here, while FML also posts construction
        // and common setup events.
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
        }
    }
}
