// Stand-in host API (see README).
package com.mojang.blaze3d.systems;
import net.minecraft.resources.ResourceLocation;

/** Nothing to bind: GuiGraphics draws textures by name. */
public class RenderSystem {
    public static void setShaderTexture(int unit, ResourceLocation texture) {}
}
