// Stand-in host API (see README).
package net.minecraft.client;
import com.mojang.blaze3d.platform.Window;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.Launcher;

/**
 * The client of the one player it was started for: a 427 x 240 GUI, the open screen, sounds and the
 * work queued by execute(), run at the start of each tick. Keys go to the open screen.
 */
public class Minecraft implements Executor {
    private static Minecraft instance;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /**
     * Fixed at 427 x 240; the game derives the GUI size from the window and GUI scale.
     */
    private final Window window = new Window(427, 240);
    private final ResourceManager resourceManager = new ResourceManager();
    private final SoundManager soundManager = new SoundManager(resourceManager);
    private final Set<java.awt.Window> seenWindows = Collections.newSetFromMap(new WeakHashMap<>());
    public final Font f_91062_ = new Font();
    public final ClientLevel f_91073_ = new ClientLevel();
    public final LocalPlayer f_91074_;
    public final ServerPlayer serverPlayer;
    public Screen f_91080_;

    public Minecraft(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        f_91074_ = new LocalPlayer(f_91073_, serverPlayer.m_7755_().getString());
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    public SoundManager m_91106_() { return soundManager; }
    public ResourceManager m_91098_() { return resourceManager; }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        // A null screen just closes here; the game may open the title or death screen instead.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        Launcher.notice("[screen] " + (screen == null ? "closed" : screen.getClass().getSimpleName()));
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (f_91080_ != null) f_91080_.m_86600_();
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w.isShowing() && seenWindows.add(w)) Launcher.notice("[window] " + (w instanceof java.awt.Dialog d ? d.getTitle() : w instanceof java.awt.Frame f ? f.getTitle() : w.getName()));
        }
    }

    /** One frame: the HUD overlays, then the open screen. */
    public BufferedImage render() {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(window.m_85445_(), window.m_85446_(), BufferedImage.TYPE_INT_ARGB));
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0.0F);
        return graphics.image();
    }

    public void press(int key) {
        if (f_91080_ != null) f_91080_.m_7933_(key, 0, 0);
    }

    public void release(int key) {
        if (f_91080_ != null) f_91080_.m_7920_(key, 0, 0);
    }
}
