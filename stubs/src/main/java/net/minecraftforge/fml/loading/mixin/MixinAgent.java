// Stand-in for the launcher's Mixin service: a Java agent that applies the mod's Mixins as classes load.
package net.minecraftforge.fml.loading.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {
    /** Classes Mixin itself needs, and the JDK's, are never passed to the transformer. */
    private static final Pattern SKIPPED = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|net/minecraftforge/fml/loading/mixin)/.*");

    /** The agent argument names the mixin configs, separated by commas. */
    public static void premain(String configs, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : configs.split(",")) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = AgentMixinService.factory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || SKIPPED.matcher(name).matches()) {
                    return null;
                }
                String className = name.replace('/', '.');
                return transformer.transformClassBytes(className, className, bytes);
            }
        });
    }
}
