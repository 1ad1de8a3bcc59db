/*
 * Asks the receiving side to drop one overlay, named by its texture location, the only field.
 * Encode writes that location and decode reads it back, and handling passes it to
 * OverlayRenderer.remove.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.OverlayRenderer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class StopOverlayPacket {
    private final ResourceLocation texture;

    public StopOverlayPacket(ResourceLocation texture) {
        this.texture = texture;
    }

    public static void encode(StopOverlayPacket msg, FriendlyByteBuf buf) {
        buf.m_130085_(msg.texture);
    }

    public static StopOverlayPacket decode(FriendlyByteBuf buf) {
        return new StopOverlayPacket(buf.m_130281_());
    }

    public static void handle(StopOverlayPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The removal runs later as queued work, so the location is read from msg when that work
        // runs, not when the packet arrives.
        ctx.get().enqueueWork(() -> OverlayRenderer.remove(msg.texture));
        ctx.get().setPacketHandled(true);
    }
}
