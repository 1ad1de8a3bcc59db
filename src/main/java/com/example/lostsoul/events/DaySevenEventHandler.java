/*
 * Fires a one-time scripted event for each player once the overworld's m_46468_ reaches
 * DAY_SEVEN_START. On the end phase of every server tick, the handler walks the player list and
 * marks each unmarked player's persistent data before calling triggerEventForPlayer. That method
 * sends music and overlay start packets plus a chat message, then schedules the matching stop
 * packets five seconds later on a separate thread.
 */
package com.example.lostsoul.events;

import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.network.StartMusicPacket;
import com.example.lostsoul.network.StartOverlayPacket;
import com.example.lostsoul.network.StopMusicPacket;
import com.example.lostsoul.network.StopOverlayPacket;
import com.example.lostsoul.sound.ModSounds;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DaySevenEventHandler {
    /**
     * 6 full days × 24000 ticks = 144000, the first tick of day seven.
     */
    private static final long DAY_SEVEN_START = 144000L;
    /**
     * The tick handler skips players with this flag; a direct call to triggerEventForPlayer never
     * checks it.
     */
    private static final String TRIGGERED_KEY = "lostsoul_day_seven";
    /**
     * The same id goes into the start and stop overlay packets, so the client removes exactly the
     * texture it added.
     */
    private static final ResourceLocation OVERLAY = new ResourceLocation("lostsoul", "textures/gui/day_seven_overlay.png");

    /**
     * Music, the overlay and a chat line at once; overlay and music stop 5 seconds later.
     */
    public static void triggerEventForPlayer(ServerPlayer player) {
        // One target, captured by both the immediate sends and the delayed ones.
        PacketDistributor.PacketTarget target = PacketDistributor.PLAYER.with(() -> player);
        ModMessages.INSTANCE.send(target, new StartMusicPacket(ModSounds.DISTRESS_SIGNAL.getId()));
        ModMessages.INSTANCE.send(target, new StartOverlayPacket(OVERLAY));
        player.m_213846_(Component.m_237115_("event.lostsoul.dayseven.message"));

        // A new single-thread scheduler per call, shut down from inside its only task; the stop
        // packets leave from that thread, not the server thread.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(() -> {
            ModMessages.INSTANCE.send(target, new StopOverlayPacket(OVERLAY));
            ModMessages.INSTANCE.send(target, new StopMusicPacket());
            scheduler.shutdown();
        }, 5, TimeUnit.SECONDS);
    }

    /**
     * Once the overworld reaches day seven, each player gets the event once, remembered in the
     * player's persistent data.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only END counts, so the check runs once per server tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        ServerLevel overworld = event.getServer().m_129880_(Level.f_46428_);
        // Players who join later are still caught, because the check passes on every tick while
        // the time stays at or past day seven.
        if (overworld == null || overworld.m_46468_() < DAY_SEVEN_START) return;
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            CompoundTag data = player.getPersistentData();
            if (data.m_128471_(TRIGGERED_KEY)) continue;
            // The flag is set before triggering, so an exception in triggerEventForPlayer does not
            // make the event repeat on the next tick.
            data.m_128379_(TRIGGERED_KEY, true);
            triggerEventForPlayer(player);
        }
    }
}
