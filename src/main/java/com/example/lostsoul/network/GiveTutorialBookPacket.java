/*
 * Payload-free request a client sends after accepting the disclaimer. On the main thread, the
 * server hands a fresh ModItems.TUTORIAL_BOOK stack to the sender's inventory through m_36054_,
 * once per packet received.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class GiveTutorialBookPacket {
    public static void encode(GiveTutorialBookPacket msg, FriendlyByteBuf buf) {}
    public static GiveTutorialBookPacket decode(FriendlyByteBuf buf) { return new GiveTutorialBookPacket(); }
    public static void handle(GiveTutorialBookPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sender there is no inventory to fill, so the request is ignored.
            if (player != null) {
                player.m_150109_().m_36054_(new ItemStack(ModItems.TUTORIAL_BOOK.get()));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
