/*
 * Payload-free message whose handler empties OverlayRenderer's active set on the main thread.
 * encode writes nothing and decode builds a fresh instance, so the packet carries only its type.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.OverlayRenderer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClearAllOverlaysPacket {
    public static void encode(ClearAllOverlaysPacket msg, FriendlyByteBuf buf) {}
    public static ClearAllOverlaysPacket decode(FriendlyByteBuf buf) { return new ClearAllOverlaysPacket(); }
    public static void handle(ClearAllOverlaysPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(OverlayRenderer::clear);
        ctx.get().setPacketHandled(true);
    }
}
