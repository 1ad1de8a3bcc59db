/*
 * Client-side layer that keeps a set of texture ids and, after the HUD is drawn each frame,
 * stretches every one across the whole window. Packet handlers call add, remove and clear to
 * change the set. A texture added twice is kept once, and insertion order decides stacking, so
 * later textures are drawn on top.
 */
package com.example.lostsoul.client;

import com.mojang.blaze3d.platform.Window;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Full-screen textures drawn over the HUD, in the order they were added. Only touched on the
 * client thread (packet handlers enqueue onto it).
 */
@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class OverlayRenderer {
    /**
     * LinkedHashSet keeps the draw order stable, and a repeated add of the same id does nothing.
     */
    private static final Set<ResourceLocation> ACTIVE = new LinkedHashSet<>();

    public static void add(ResourceLocation texture) {
        ACTIVE.add(texture);
    }

    public static void remove(ResourceLocation texture) {
        ACTIVE.remove(texture);
    }

    public static void clear() {
        ACTIVE.clear();
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // Skips the window lookup on frames with nothing to draw.
        if (ACTIVE.isEmpty()) return;
        Window window = Minecraft.m_91087_().m_91268_();
        int width = window.m_85445_();
        int height = window.m_85446_();
        GuiGraphics guiGraphics = event.getGuiGraphics();
        for (ResourceLocation texture : ACTIVE) {
            // Drawn at 0,0 with the window's width and height, once per active texture in set
            // order.
            guiGraphics.m_280163_(texture, 0, 0, 0, 0, width, height, width, height);
        }
    }
}
