// Stand-in host API (see README).
package net.minecraftforge.network.simple;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Each message is encoded with its id, decoded on the other side and handed to its handler there.
 * The one client belongs to the player it was started for; messages for other players are dropped.
 */
public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        if (byId.putIfAbsent(id, message) != null) throw new IllegalArgumentException("Duplicate message id " + id + " on " + name);
        byType.put(type, message);
    }

    public int messageCount() { return byId.size(); }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.m_91087_();
        // Nothing goes over the network: the message reaches a handler only when the target is the
        // local client's own player.
        if (client == null || client.serverPlayer != target.player()) return;
        deliver(message, new NetworkEvent.Context(null, client));
    }

    public <M> void sendToServer(M message) {
        ServerPlayer player = Minecraft.m_91087_().serverPlayer;
        deliver(message, new NetworkEvent.Context(player, player.m_9236_().m_7654_()));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Message<M> type = (Message<M>) byType.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        // The message is written and read back through one in-memory buffer. The handler then runs
        // straight away on the caller's thread. In Forge it runs on the network thread. Only
        // enqueueWork hands work to the receiving side's executor.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(type.id);
        type.encoder.accept(message, buf);
        Message<M> received = (Message<M>) byId.get(buf.readInt());
        received.handler.accept(received.decoder.apply(buf), () -> context);
    }
}
