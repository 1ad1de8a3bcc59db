// Stand-in host API (see README).
package net.minecraft.server.network;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.Launcher;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    private final ServerPlayer player;
    public Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    /** Kicks the player: it leaves the player list with this reason. */
    public void m_9942_(Component reason) {
        disconnectReason = reason;
        server.m_6846_().m_11286_(player);
        Launcher.notice("[kicked] " + reason.getString());
    }
}
