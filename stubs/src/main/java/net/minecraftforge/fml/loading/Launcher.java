// Stand-in host API (see README).
package net.minecraftforge.fml.loading;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host's part: loads the mod from its compiled classes, then runs one world with one player
 * (operator level 4) and its client at 20 ticks a second. Standard input is the player's chat; a
 * line starting with / is a command. What the player would notice is printed.
 */
public final class Launcher {
    public static MinecraftServer server;
    public static ServerPlayer player;
    private static boolean loaded;

    public static void notice(String line) { System.out.println(line); }

    /** Loads the mod once, then starts a new world with its player and client. */
    public static synchronized void start() {
        if (!loaded) load();
        loaded = true;
        server = new MinecraftServer();
        player = new ServerPlayer(server.m_129783_(), "Player");
        player.permissionLevel = 4;
        new Minecraft(player);
        server.m_6846_().m_11262_(player);
    }

    public static void tick() {
        server.tick();
        Minecraft.m_91087_().tick();
    }

    public static void chat(String line) {
        if (line.startsWith("/")) server.m_129892_().m_230957_(player.m_20203_(), line);
        else server.m_6846_().m_11314_().forEach(p -> p.m_213846_(Component.m_237113_("<" + player.m_7755_().getString() + "> " + line)));
    }

    private static void load() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            Path root = Path.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            List<Path> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(p -> p.toString().endsWith(".class")).sorted().toList();
            }
            for (Path file : classes) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                // Any class whose bytes name the Mod annotation, or one nested in it, is taken
                // here, whereas Forge finds mods by scanning the annotations of declared mod
                // files.
                if (!bytes.contains("Lnet/minecraftforge/fml/common/Mod")) continue;
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Launcher.class.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Dist and modid are ignored here, whereas Forge registers a subscriber only when
                // its sides include the running one and its modid matches.
                if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    Language.getInstance().load(mod.value());
                    type.getDeclaredConstructor().newInstance();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
        ForgeRegistry.all().forEach(r -> modBus.post(new RegisterEvent(r)));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        // After the input ends, three more seconds let delayed work finish.
        for (int after = 0; after < 60; ) {
            long next = System.currentTimeMillis() + 50;
            for (String line; (line = input.poll()) != null; ) chat(line);
            tick();
            if (!reader.isAlive() && input.isEmpty()) after++;
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
        System.exit(0);
    }
}
