/*
 * Empty message whose handler takes the sending player out of fight mode. On the main thread it
 * strips the fight health modifier from the player's f_22276_ attribute, then sets their health to
 * 20, in that order.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.command.ModCommands;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkEvent;

public class ExitFightModePacket {
    public static void encode(ExitFightModePacket msg, FriendlyByteBuf buf) {
        // 空包，不用编码内容
    }

    public static ExitFightModePacket decode(FriendlyByteBuf buf) {
        return new ExitFightModePacket();
    }

    public static void handle(ExitFightModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender gives null when the packet did not arrive from a player connection; in
            // that case nothing is changed.
            if (player != null) {
                // 移除玩家的血量属性修改
                AttributeInstance instance = player.m_21051_(Attributes.f_22276_);
                if (instance != null) {
                    // Keyed by ModCommands.FIGHT_HEALTH_MODIFIER_UUID, so only the modifier added
                    // under that same UUID is taken off; other modifiers on the attribute stay.
                    instance.m_22120_(ModCommands.FIGHT_HEALTH_MODIFIER_UUID);
                }
                // 然后把血量设为20
                player.m_21153_(20.0F);
            }
        });
        // Marked handled at once; the queued work above runs later, when the main thread picks it
        // up.
        ctx.get().setPacketHandled(true);
    }
}
