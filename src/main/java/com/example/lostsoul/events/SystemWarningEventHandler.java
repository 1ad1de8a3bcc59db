/*
 * Sends a ShowWarningPacket to single players at random from the server tick. A check runs at the
 * END phase when m_129921_ returns a multiple of 20. lastTrigger keeps each player's time of last
 * send, so sends to the same player stay spaced apart.
 */
package com.example.lostsoul.events;

import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.network.ShowWarningPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SystemWarningEventHandler {

    private static final Random RANDOM = new Random();
    /**
     * Keyed by player UUID, and entries are never removed. A player with no entry reads as 0, so
     * their first send waits only until currentTime reaches the drawn threshold.
     */
    private static final Map<UUID, Long> lastTrigger = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        long currentTime = event.getServer().m_129921_();
        if (currentTime % 20 != 0) return;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            UUID uuid = player.m_20148_();
            long last = lastTrigger.getOrDefault(uuid, 0L);
            // The threshold is drawn again on every check, from 6000 to 11999. Example: with a
            // last send at 0 and currentTime 9000, the player passes only when the draw is 9000 or
            // less.
            if (currentTime - last < 6000 + RANDOM.nextInt(6000)) continue;
            // Past the cooldown, each check has a 5 in 100 chance. lastTrigger changes only when a
            // packet is actually sent.
            if (RANDOM.nextInt(100) < 5) {
                ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new ShowWarningPacket());
                lastTrigger.put(uuid, currentTime);
            }
        }
    }
}
