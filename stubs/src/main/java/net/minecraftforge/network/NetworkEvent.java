// Stand-in host API (see README).
package net.minecraftforge.network;
import java.util.concurrent.Executor;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private final Executor receiver;

        /** sender is null on the client; receiver is the receiving side's main thread. */
        public Context(ServerPlayer sender, Executor receiver) {
            this.sender = sender;
            this.receiver = receiver;
        }

        public void enqueueWork(Runnable work) { receiver.execute(work); }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean handled) {}
    }
}
