// Stand-in host API (see README).
package net.minecraft.server.level;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.Launcher;

/** Keeps the chat it is sent; permissionLevel is its operator level. */
public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;
    public final List<Component> messages = new CopyOnWriteArrayList<>();
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        f_8906_ = new ServerGamePacketListenerImpl(level.m_7654_(), this);
    }

    /**
     * Records and logs the message, where Minecraft sends a packet to the client.
     */
    @Override
    public void m_213846_(Component message) {
        messages.add(message);
        Launcher.notice("[chat] " + message.getString());
    }

    @Override
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, permissionLevel); }
}
