/*
 * Payload-free message: encode writes nothing and decode builds a fresh instance. The handler runs
 * its work on the client's main thread through enqueueWork.
 */
package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class RestorePagePacket {
    public static void encode(RestorePagePacket msg, FriendlyByteBuf buf) {}
    public static RestorePagePacket decode(FriendlyByteBuf buf) { return new RestorePagePacket(); }
    public static void handle(RestorePagePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Closes whatever screen is open.
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().m_91152_(null));
        ctx.get().setPacketHandled(true);
    }
}
