/*
 * Sends each clientbound packet to the test player through ModMessages and ticks once so the
 * client runs the queued handling. It then checks playing sounds, rendered pixels or the open
 * screen. It also covers the first-login disclaimer, which must open only once, and the one
 * serverbound packet, which hurts the sender.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.example.lostsoul.client.gui.DisclaimerScreen;
import com.example.lostsoul.client.gui.FightScreen;
import com.example.lostsoul.item.ModItems;
import com.example.lostsoul.network.ClearAllOverlaysPacket;
import com.example.lostsoul.network.DamagePlayerPacket;
import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.network.RestorePagePacket;
import com.example.lostsoul.network.StartMusicPacket;
import com.example.lostsoul.network.StartOverlayPacket;
import com.example.lostsoul.network.StopMusicPacket;
import com.example.lostsoul.network.StopOverlayPacket;
import com.example.lostsoul.sound.ModSounds;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class NetworkTest {
    static void toClient(ServerPlayer player, Object message) {
        ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
        // Handlers queue their work, so nothing shows until this tick runs.
        Game.ticks(1);
    }

    static List<String> music() {
        return Game.client().m_91106_().playing.stream().map(s -> s.m_7904_().path()).toList();
    }

    @Test
    void musicReplacesItselfAndStops() {
        ServerPlayer player = Game.start();
        toClient(player, new StartMusicPacket(ModSounds.WHISPER.getId()));
        assertEquals(List.of("whisper"), music());
        toClient(player, new StartMusicPacket(ModSounds.HERE_WE_ARE.getId()));
        // Starting a second track leaves only the new one playing; its path, mus_hereweare,
        // differs from the field name.
        assertEquals(List.of("mus_hereweare"), music());
        toClient(player, new StopMusicPacket());
        assertEquals(List.of(), music());
    }

    @Test
    void overlaysAreDrawnOverTheScreenUntilStoppedOrCleared() {
        ServerPlayer player = Game.start();
        Minecraft client = Game.client();
        client.m_91152_(null);
        ResourceLocation missing = new ResourceLocation("lostsoul", "textures/gui/not_there.png");
        toClient(player, new StartOverlayPacket(missing));
        // The missing texture comes out as 0xFFF800F8 at (0, 0), so that one pixel shows whether
        // the overlay is up.
        assertEquals(0xFFF800F8, client.render().getRGB(0, 0));
        // The stop names the overlay by the same location it was started with.
        toClient(player, new StopOverlayPacket(missing));
        assertEquals(0, client.render().getRGB(0, 0));
        toClient(player, new StartOverlayPacket(missing));
        // ClearAllOverlaysPacket needs no location and removes the overlay as well.
        toClient(player, new ClearAllOverlaysPacket());
        assertEquals(0, client.render().getRGB(0, 0));
    }

    @Test
    void firstLoginDisclaimerGivesTheTutorialBookOnce() {
        ServerPlayer player = Game.start();
        Minecraft client = Game.client();
        // Game.start alone is enough for the disclaimer to be open.
        assertInstanceOf(DisclaimerScreen.class, client.f_91080_);
        client.press(GLFW.GLFW_KEY_ENTER);
        assertNull(client.f_91080_);
        Game.ticks(1);
        // The book is handed out on the server after the client answers, hence the tick.
        assertEquals(1, player.m_150109_().m_18947_(ModItems.TUTORIAL_BOOK.get()));
        // A second login event must not open the disclaimer again.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        Game.ticks(1);
        assertNull(client.f_91080_);
    }

    @Test
    void restorePageClosesTheScreenAndDamageHurtsTheSender() {
        ServerPlayer player = Game.start();
        // Any open screen works here; the packet only has to close it.
        Game.client().m_91152_(new FightScreen());
        toClient(player, new RestorePagePacket());
        assertNull(Game.client().f_91080_);
        Game.ticks(1);
        player.m_21153_(20.0F);
        // Sent from the client, the packet costs the sending player 3 points on the server, from
        // 20 to 17, and leaves the player alive.
        ModMessages.INSTANCE.sendToServer(new DamagePlayerPacket(3.0F));
        Game.ticks(1);
        assertEquals(17.0F, player.m_21223_());
        assertFalse(player.m_21224_());
    }
}
