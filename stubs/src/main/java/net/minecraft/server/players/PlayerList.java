// Stand-in host API (see README).
package net.minecraft.server.players;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; }

    public void m_11262_(ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * Only marks the player removed, unlike Minecraft's list, which also saves the player's data
     * and takes it out of its level.
     */
    public void m_11286_(ServerPlayer player) {
        players.remove(player);
        player.m_146870_();
    }
}
