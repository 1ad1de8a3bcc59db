/*
 * Carries a float damage amount from client to server as 4 bytes. On the server's main thread, the
 * handler passes that amount to the sender's m_6469_ with the source from m_269291_().m_269264_().
 * FightScreen sends one for every hit.
 */
package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class DamagePlayerPacket {
    private final float amount;

    public DamagePlayerPacket(float amount) {
        this.amount = amount;
    }

    public static void encode(DamagePlayerPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.amount);
    }

    public static DamagePlayerPacket decode(FriendlyByteBuf buf) {
        return new DamagePlayerPacket(buf.readFloat());
    }

    public static void handle(DamagePlayerPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when no player connection sent the packet, and then nothing
            // happens.
            if (player != null) {
                player.m_6469_(player.m_269291_().m_269264_(), msg.amount);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
