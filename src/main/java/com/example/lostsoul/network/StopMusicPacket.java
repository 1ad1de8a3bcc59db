/*
 * Carries no data: encode writes nothing and decode builds an empty instance, while handling
 * queues StartMusicPacket.stopCurrent as main-thread work and marks the packet handled.
 */
package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StopMusicPacket {
    public static void encode(StopMusicPacket msg, FriendlyByteBuf buf) {}
    public static StopMusicPacket decode(FriendlyByteBuf buf) { return new StopMusicPacket(); }
    public static void handle(StopMusicPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(StartMusicPacket::stopCurrent);
        ctx.get().setPacketHandled(true);
    }
}
