package com.example.lostsoul.network;

import com.example.lostsoul.client.OverlayRenderer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries one texture id to the client, where the handler adds it to OverlayRenderer on the main
 * thread so it is drawn from the next frame. Adding an id that is already active changes nothing.
 * Removal comes from a separate stop packet sent with the same id, as DaySevenEventHandler does.
 */
public class StartOverlayPacket {
    private final ResourceLocation texture;

    public StartOverlayPacket(ResourceLocation texture) {
        this.texture = texture;
    }

    public static void encode(StartOverlayPacket msg, FriendlyByteBuf buf) {
        buf.m_130085_(msg.texture);
    }

    public static StartOverlayPacket decode(FriendlyByteBuf buf) {
        return new StartOverlayPacket(buf.m_130281_());
    }

    public static void handle(StartOverlayPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> OverlayRenderer.add(msg.texture));
        ctx.get().setPacketHandled(true);
    }
}
