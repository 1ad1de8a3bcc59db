/*
 * Empty message that starts fight mode on the client. Its handler plays the JOIN_FIGHT and
 * NECROPTOSIS sounds straight away, then opens a FightScreen two seconds later. The delay runs on
 * a private one-thread scheduler, which passes the screen switch back to the game's own thread.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.gui.FightScreen;
import com.example.lostsoul.sound.ModSounds;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StartFightModePacket {
    public static void encode(StartFightModePacket msg, FriendlyByteBuf buf) {}
    public static StartFightModePacket decode(FriendlyByteBuf buf) { return new StartFightModePacket(); }
    public static void handle(StartFightModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 播放战斗音乐
            SoundManager soundManager = Minecraft.m_91087_().m_91106_();
            soundManager.m_120367_(SimpleSoundInstance.m_119755_(ModSounds.JOIN_FIGHT.get(), 1F, 1F));
            // Both sounds start together; the calls differ only in the last argument, 10F here
            // against 1F above.
            soundManager.m_120367_(SimpleSoundInstance.m_119755_(ModSounds.NECROPTOSIS.get(), 1F, 10F));

            // 延迟2秒后弹出战斗UI
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.schedule(() -> {
                // The scheduled task runs on the scheduler's thread, so the screen change goes
                // through execute to run on the client thread.
                Minecraft.m_91087_().execute(() -> {
                    Minecraft.m_91087_().m_91152_(new FightScreen());
                });
                // Shuts the scheduler down once its single task has fired, so its thread can end.
                scheduler.shutdown();
            }, 2, TimeUnit.SECONDS);
        });
        ctx.get().setPacketHandled(true);
    }
}
