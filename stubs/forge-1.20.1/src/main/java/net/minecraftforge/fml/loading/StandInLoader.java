// Stand-in for the Forge 1.20.1 mod loader (plain, not FML): finds the @Mod classes on the class path, constructs them,
// attaches their @Mod.EventBusSubscriber classes, fires registration, common and client setup, then loads data.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.net.URISyntaxException;
import java.util.stream.Stream;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects;
import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class StandInLoader {
    private static final String MARKER = "net/minecraftforge/fml/common/Mod";
    private static boolean loaded;
    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();

    public static synchronized void load(boolean client) {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Blocks.bootstrap();
        Items.bootstrap();
        // class initialisation registers the vanilla effects, entity types and menus
        Objects.hash(MobEffects.f_19614_, EntityType.f_20465_, MenuType.HOPPER, ForgeRegistries.FLUID_TYPES);
        try {
            Class.forName("net.minecraft.sounds.SoundEvents");
            List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
            for (String name : scan()) {
                Class<?> c;
                try {
                    c = Class.forName(name, false, StandInLoader.class.getClassLoader());
                } catch (NoClassDefFoundError e) {
                    continue; // a class file under a directory that is not its package root
                }
                if (c.isAnnotationPresent(Mod.class)) mods.add(c);
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
            }
            mods.forEach(m -> ModList.get().modIds.add(m.getAnnotation(Mod.class).value()));
            if (ModList.get().isLoaded("kaleidoscopecookery")) ModEffects.WARMTH.getId();
            for (Class<?> m : mods) {
                String id = m.getAnnotation(Mod.class).value(), pkg = m.getPackageName() + ".";
                IEventBus bus = new EventBus();
                MOD_BUSES.put(id, bus);
                FMLJavaModLoadingContext.get().modEventBus = bus;
                m.getDeclaredConstructor().newInstance();
                for (Class<?> s : subscribers) {
                    Mod.EventBusSubscriber sub = s.getAnnotation(Mod.EventBusSubscriber.class);
                    // Subscribers are matched to a mod by package prefix and always join the game
                    // bus; FML matches them by modid and mod file and honours the annotation's bus
                    // choice.
                    if (s.getName().startsWith(pkg) && (sub.modid().isEmpty() || sub.modid().equals(id))
                            && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) MinecraftForge.EVENT_BUS.register(s);
                }
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        List<Registry<?>> order = new ArrayList<>(Registry.REGISTRIES.values());
        order.remove(ForgeRegistries.FLUID_TYPES);
        order.add(0, ForgeRegistries.FLUID_TYPES);
        order.forEach(r -> postAll(new RegisterEvent(r)));
        // Mods get common and client setup one after another on this thread, while FML dispatches
        // these events to mods in parallel.
        postAll(new FMLCommonSetupEvent());
        if (client) postAll(new FMLClientSetupEvent());
        // Data loads once here at startup, while the game reloads data packs when a server starts.
        DataPackLoader.load();
    }

    private static void postAll(Event event) {
        MOD_BUSES.values().forEach(bus -> {
            FMLJavaModLoadingContext.get().modEventBus = bus;
            bus.post(event);
        });
    }

    // The classes naming Forge's @Mod annotations, in the class path's directories and jars outside the Maven repository
    // (the libraries); the stand-in itself is skipped.
    private static List<String> scan() throws IOException, URISyntaxException {
        List<String> found = new ArrayList<>();
        Path self = Path.of(StandInLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toAbsolutePath();
        Path repo = Path.of(System.getProperty("user.home"), ".m2").toAbsolutePath();
        Set<String> roots = new LinkedHashSet<>();
        for (String p : new String[]{"java.class.path", "surefire.test.class.path"})
            roots.addAll(Arrays.asList(System.getProperty(p, "").split(File.pathSeparator)));
        for (String r : roots) {
            Path root = Path.of(r).toAbsolutePath();
            boolean dir = Files.isDirectory(root);
            if (r.isEmpty() || root.equals(self) || !Files.exists(root) || !dir && root.startsWith(repo)) continue;
            try (FileSystem jar = dir ? null : FileSystems.newFileSystem(root); Stream<Path> files = Files.walk(dir ? root : jar.getPath("/"))) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    String name = (dir ? root.relativize(f) : f).toString().replace('\\', '/').replaceFirst("^/", "");
                    if (name.endsWith(".class") && new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1).contains(MARKER))
                        found.add(name.substring(0, name.length() - 6).replace('/', '.'));
                }
            }
        }
        return found;
    }

    public static void main(String[] args) {
        load(Arrays.asList(args).contains("client"));
        System.out.println("mods: " + ModList.get().modIds);
        for (Registry<?> r : Registry.REGISTRIES.values()) {
            System.out.println(r.key.location() + " (" + r.keySet().size() + ")");
            r.keySet().forEach(id -> System.out.println("  " + id));
        }
    }
}
