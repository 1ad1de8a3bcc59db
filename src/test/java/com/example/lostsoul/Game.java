package com.example.lostsoul;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.Launcher;

/** Starts a world through the launcher and drives it, as the host would. */
final class Game {
    static ServerPlayer start() {
        Launcher.start();
        ticks(1);
        return Launcher.player;
    }

    static Minecraft client() {
        return Minecraft.m_91087_();
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) Launcher.tick();
    }

    /** Keeps ticking while real time passes, for work the mod delays with a scheduler. */
    static void tickFor(int millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(5)) ticks(1);
    }

    static long said(ServerPlayer player, String text) {
        return player.messages.stream().map(Component::getString).filter(s -> s.contains(text)).count();
    }

    static boolean shows(BufferedImage frame, int argb) {
        for (int y = 0; y < frame.getHeight(); y++)
            for (int x = 0; x < frame.getWidth(); x++) if (frame.getRGB(x, y) == argb) return true;
        return false;
    }
}
