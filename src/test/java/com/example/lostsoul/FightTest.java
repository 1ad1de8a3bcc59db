/*
 * Covers the fight choice. startFight runs the command, checks health and music, then waits in
 * real time for the delayed FightScreen. soul finds where a coloured soul is drawn in a rendered
 * frame, and the movement test compares that between frames. The other tests check that a second
 * fight does not raise health again, that closing the screen restores health and the red soul, and
 * how the blue and green souls behave.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.client.gui.FightScreen;
import com.example.lostsoul.client.soul.Soul;

import java.awt.Rectangle;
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
        // The screen is cleared first, so the null check further down shows the fight has not
        // opened one yet.
        Game.client().m_91152_(null);
        Launcher.chat("/lostsoul choice fight");
        // Health is already 99 right after the command, before any tick.
        assertEquals(99.0F, player.m_21233_());
        assertEquals(99.0F, player.m_21223_());
        Game.ticks(1);
        List<String> sounds = Game.client().m_91106_().playing.stream().map(s -> s.m_7904_().path()).toList();
        assertTrue(sounds.containsAll(List.of("join_fight", "necroptosis")), sounds.toString());
        assertNull(Game.client().f_91080_);
        // The screen opens from a scheduler after a delay, so ticks alone do not reach it; ticking
        // for 2100 ms of real time does.
        Game.tickFor(2100);
        assertInstanceOf(FightScreen.class, Game.client().f_91080_);
        return player;
    }

    /** Where the soul of that colour is drawn. */
    static Rectangle soul(BufferedImage frame, int argb) {
        Rectangle box = null;
        for (int y = 0; y < frame.getHeight(); y++)
            for (int x = 0; x < frame.getWidth(); x++)
                if (frame.getRGB(x, y) == argb) box = box == null ? new Rectangle(x, y, 1, 1) : box.union(new Rectangle(x, y, 1, 1));
        return box;
    }

    @Test
    void fightTwiceDoesNotStack() {
        Game.start();
        // A second player with permission 2 runs the command twice, straight through the
        // dispatcher.
        ServerPlayer other = new ServerPlayer(Launcher.server.m_129783_(), "Other");
        other.permissionLevel = 2;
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
        // One tick after the screen is cleared, max and current health are both back to 20.
        assertEquals(20.0F, player.m_21233_());
        assertEquals(20.0F, player.m_21223_());
        assertEquals(Soul.Type.RED, Soul.getCurrent());
    }

    @Test
    void soulsMoveAndGreenShieldBlocksFromTheFront() throws InterruptedException {
        ServerPlayer player = startFight();
        Minecraft client = Game.client();
        int redX = soul(client.render(), 0xFFFF0000).x;
        client.press(GLFW.GLFW_KEY_D);
        Game.ticks(5);
        client.release(GLFW.GLFW_KEY_D);
        // Five ticks of D move the red soul 10 pixels, which is 2 per tick.
        assertEquals(redX + 10, soul(client.render(), 0xFFFF0000).x);
        while (Soul.getCurrent() != Soul.Type.BLUE) Game.ticks(1);
        // Forty ticks give the blue soul time to fall and land with its bottom edge at 180.
        Game.ticks(40);
        Rectangle landed = soul(client.render(), 0xFF0000FF);
        assertEquals(180, landed.getMaxY());
        client.press(GLFW.GLFW_KEY_SPACE);
        Game.ticks(5);
        assertTrue(soul(client.render(), 0xFF0000FF).getMaxY() < landed.getMaxY() - 5);
        client.release(GLFW.GLFW_KEY_SPACE);
        while (Soul.getCurrent() != Soul.Type.GREEN) Game.ticks(1);
        Game.ticks(1);
        player.m_21153_(99.0F);
        Game.ticks(70);
        // With the green soul up, 70 ticks starting from 99 health must cost exactly 2.
        assertEquals(97.0F, player.m_21223_());
    }
}
