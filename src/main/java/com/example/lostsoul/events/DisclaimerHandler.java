/*
 * On login, sends OpenDisclaimerScreenPacket to a server player whose persistent data lacks the
 * shown flag, setting the flag first. Each player is sent the screen once, and the flag stays set
 * whether or not they accept.
 */
package com.example.lostsoul.events;

import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.network.OpenDisclaimerScreenPacket;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DisclaimerHandler {
    private static final String SHOWN_KEY = "lostsoul_disclaimer_shown";

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Anything other than a ServerPlayer is ignored.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        CompoundTag data = player.getPersistentData();
        if (data.m_128471_(SHOWN_KEY)) return;
        // Set before sending, so it sticks even if the player leaves before the screen appears.
        data.m_128379_(SHOWN_KEY, true);
        ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new OpenDisclaimerScreenPacket());
    }
}
