/*
 * Empty message whose handler, queued onto the receiving side's main thread, logs that it arrived
 * and then calls SystemWarningWindow.showWarning.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.SystemWarningWindow;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ShowWarningPacket {
    public static void encode(ShowWarningPacket msg, FriendlyByteBuf buf) {}
    public static ShowWarningPacket decode(FriendlyByteBuf buf) { return new ShowWarningPacket(); }
    public static void handle(ShowWarningPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            System.out.println("收到 ShowWarningPacket，准备弹出窗口"); // 确保客户端收到
            SystemWarningWindow.showWarning();
        });
        // Set right away; the log line and the showWarning call happen later, when the queued work
        // executes.
        ctx.get().setPacketHandled(true);
    }
}
