/*
 * Payload-free message that DisclaimerHandler sends on a player's first login. Its handler opens a
 * new DisclaimerScreen on the client's main thread.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.gui.DisclaimerScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenDisclaimerScreenPacket {
    public static void encode(OpenDisclaimerScreenPacket msg, FriendlyByteBuf buf) {}
    public static OpenDisclaimerScreenPacket decode(FriendlyByteBuf buf) { return new OpenDisclaimerScreenPacket(); }
    public static void handle(OpenDisclaimerScreenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The screen is set through enqueueWork so it changes on the client thread, not the
        // network thread.
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().m_91152_(new DisclaimerScreen()));
        ctx.get().setPacketHandled(true);
    }
}
