// Stand-in for NeoForge 1.21's mod loader (FML), the host's part: loads the @Mod classes of classpath directories.
package net.neoforged.fml.loading;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLoader {
    static { // the bus logs through log4j-api; there is no log4j-core here
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }
    private static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private static boolean loaded;

    public static synchronized void load(boolean client) {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        try {
            MethodHandles.lookup().ensureInitialized(Blocks.class);
            MethodHandles.lookup().ensureInitialized(Items.class);
            List<Class<?>> subscribers = scan(EventBusSubscriber.class);
            for (Class<?> mod : scan(Mod.class)) {
                // Only the (IEventBus, ModContainer) constructor is tried, while FML also accepts
                // other parameter sets, such as one taking Dist.
                mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, new ModContainer());
                for (Class<?> c : subscribers) {
                    EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                    if (!c.getPackageName().startsWith(mod.getPackageName()) || !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) continue;
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(c);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading mods failed", e);
        }
        BuiltInRegistries.REGISTRY.keySet().forEach(id -> MOD_BUS.post(new RegisterEvent(ResourceKey.createRegistryKey(id), BuiltInRegistries.REGISTRY.get(id))));
        MOD_BUS.post(new FMLCommonSetupEvent());
        if (client) MOD_BUS.post(new FMLClientSetupEvent());
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
    }

    // classes of classpath directories whose class file names the annotation
    private static List<Class<?>> scan(Class<? extends Annotation> annotation) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        String descriptor = "L" + annotation.getName().replace('.', '/') + ";";
        List<Class<?>> found = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(""))) {
            // Only directory entries are scanned and jar entries are skipped, whereas FML reads
            // mod jars.
            if (!url.getProtocol().equals("file")) continue;
            Path root = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(descriptor)) continue;
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    if (c.isAnnotationPresent(annotation)) found.add(c);
                }
            }
        }
        return found;
    }

    // loads the mod as a client and prints what it registered
    public static void main(String[] args) {
        load(true);
        BuiltInRegistries.REGISTRY.keySet().forEach(registry -> {
            System.out.println(registry + ":");
            BuiltInRegistries.REGISTRY.get(registry).keySet().stream().filter(id -> !id.namespace().equals("minecraft")).forEach(id -> System.out.println("  " + id));
        });
        System.out.println("payloads (play to server):");
        PayloadRegistrar.TO_SERVER.forEach((id, r) -> System.out.println("  " + id + ", handled on " + r.thread()));
        System.out.println("block entity renderers:");
        BlockEntityRenderers.PROVIDERS.keySet().forEach(type -> System.out.println("  " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
        System.out.println("key mappings:");
        Arrays.stream(Minecraft.getInstance().options.keyMappings).forEach(key -> System.out.println("  " + key));
    }
}
