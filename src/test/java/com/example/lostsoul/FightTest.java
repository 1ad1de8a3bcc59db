package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.client.gui.FightScreen;
import com.example.lostsoul.client.soul.Soul;

import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FightTest {
    static ServerPlayer startFight() throws InterruptedException {
        ServerPlayer player = Game.start();
        Game.client().m_91152_(null);
        Launcher.chat("/lostsoul choice fight");
        assertEquals(99.0F, player.m_21233_());
        assertEquals(99.0F, player.m_21223_());
        Game.ticks(1);
        List<String> sounds = Game.client().m_91106_().playing.stream().map(s -> s.m_7904_().path()).toList();
        assertTrue(sounds.containsAll(List.of("join_fight", "necroptosis")), sounds.toString());
        assertNull(Game.client().f_91080_);
        Game.tickFor(2100);
        assertInstanceOf(FightScreen.class, Game.client().f_91080_);
        return player;
    }

    /** The lowest row of the blue soul's pixels. */
    static int blueSoulBottom(BufferedImage frame) {
        for (int y = frame.getHeight() - 1; y >= 0; y--)
            for (int x = 0; x < frame.getWidth(); x++) if (frame.getRGB(x, y) == 0xFF0000FF) return y;
        return -1;
    }

    @Test
    void fightTwiceDoesNotStack() {
        Game.start();
        ServerPlayer other = new ServerPlayer(Launcher.server.m_129783_(), "Other");
        Launcher.server.m_6846_().m_11262_(other);
        Launcher.server.m_129892_().m_230957_(other.m_20203_(), "/lostsoul choice fight");
        Launcher.server.m_129892_().m_230957_(other.m_20203_(), "/lostsoul choice fight");
        assertEquals(99.0F, other.m_21233_());
    }

    @Test
    void blastersHitAndClosingRestoresMaxHealth() throws InterruptedException {
        ServerPlayer player = startFight();
        Game.ticks(70);
        assertTrue(player.m_21223_() < 99.0F);
        Game.client().m_91152_(null);
        Game.ticks(1);
        assertEquals(20.0F, player.m_21233_());
        assertEquals(20.0F, player.m_21223_());
        assertEquals(Soul.Type.RED, Soul.getCurrent());
    }

    @Test
    void blueSoulLandsAndJumpsAndGreenShieldBlocksFromTheFront() throws InterruptedException {
        ServerPlayer player = startFight();
        Minecraft client = Game.client();
        while (Soul.getCurrent() != Soul.Type.BLUE) Game.ticks(1);
        Game.ticks(40);
        int floor = blueSoulBottom(client.render());
        assertEquals(179, floor);
        client.press(GLFW.GLFW_KEY_SPACE);
        Game.ticks(5);
        assertTrue(blueSoulBottom(client.render()) < floor - 5);
        client.release(GLFW.GLFW_KEY_SPACE);
        while (Soul.getCurrent() != Soul.Type.GREEN) Game.ticks(1);
        Game.ticks(1);
        player.m_21153_(99.0F);
        Game.ticks(70);
        assertEquals(97.0F, player.m_21223_());
    }
}
