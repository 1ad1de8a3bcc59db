/*
 * Shows one image from the lostsoul namespace full screen, scaled to fit. The constructor reads
 * the image's pixel size once through the client's resource lookup. Rendering then either draws a
 * red error line if that read failed, or draws the texture centred at a fitted size with a size
 * caption. Any key closes the screen.
 */
package com.example.lostsoul.client.gui;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

public class ImageDisplayScreen extends Screen {
    private static final Logger LOGGER = LogManager.getLogger();
    private final ResourceLocation texturePath;
    private ResourceLocation registeredTexture;
    private int imageWidth;
    private int imageHeight;
    /**
     * Set only after a successful read. It stays false for a missing resource or a read error, and
     * render then shows the error text instead.
     */
    private boolean sizeLoaded = false;

    public ImageDisplayScreen(Component title, String imagePath) {
        super(title);
        this.texturePath = new ResourceLocation("lostsoul", imagePath);
        // Called in the constructor, so the sizes are known before the first render.
        loadImageDimensions();
    }

    private void loadImageDimensions() {
        // Try to read image dimensions from the resource
        Optional<Resource> optionalResource = Minecraft.m_91087_()
                .m_91098_()
                .m_213713_(texturePath);

        if (optionalResource.isPresent()) {
            Resource resource = optionalResource.get();
            // try-with-resources closes both the stream and the decoded image; only the two sizes
            // are kept, and the texture is drawn later by its path.
            try (InputStream inputStream = resource.m_215507_();
                 NativeImage nativeImage = NativeImage.m_85058_(inputStream)) {
                imageWidth = nativeImage.m_84982_();
                imageHeight = nativeImage.m_85084_();
                sizeLoaded = true;
                LOGGER.debug("Loaded image dimensions: {} x {}", imageWidth, imageHeight);
            } catch (IOException e) {
                LOGGER.error("Failed to read image dimensions for {}: {}", texturePath, e.getMessage());
                sizeLoaded = false;
            }
        } else {
            LOGGER.error("Image not found: {}", texturePath);
            sizeLoaded = false;
        }
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics); // Background

        if (!sizeLoaded) {
            guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("Failed to load image: " + texturePath),
                    this.f_96543_ / 2, this.f_96544_ / 2, 0xFF5555);
            super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            return;
        }

        // Calculate the scaling to fit the image within 90% of screen size
        float screenWidth = this.f_96543_;
        float screenHeight = this.f_96544_;
        float maxDrawWidth = screenWidth * 0.9f;
        float maxDrawHeight = screenHeight * 0.9f;

        // Calculate the scaling to maintain aspect ratio
        float scaleX = maxDrawWidth / imageWidth;
        float scaleY = maxDrawHeight / imageHeight;
        // Taking the smaller ratio keeps the aspect ratio. For a 1000x500 image on a 400x300
        // screen, the limits are 360x270, scaleX 0.36 and scaleY 0.54, so the image is drawn at
        // 360x180. Smaller images are enlarged the same way.
        float scale = Math.min(scaleX, scaleY);

        // Calculate actual size to draw
        int drawWidth = (int) (imageWidth * scale);
        int drawHeight = (int) (imageHeight * scale);

        // Calculate centered position
        int x = (int) ((screenWidth - drawWidth) / 2.0f);
        int y = (int) ((screenHeight - drawHeight) / 2.0f);

        // Render the image
        RenderSystem.setShaderTexture(0, texturePath);
        // The draw size is passed as both the region size and the texture size, so the whole image
        // is stretched into drawWidth by drawHeight.
        guiGraphics.m_280163_(texturePath, x, y, 0, 0, drawWidth, drawHeight, drawWidth, drawHeight);

        // Draw image size information
        guiGraphics.m_280488_(this.f_96547_,
                String.format("%d x %d (scaled to %d x %d)", imageWidth, imageHeight, drawWidth, drawHeight),
                5, this.f_96544_ - 15, 0xAAAAAA);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false; // Don't pause the game while this screen is open
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Close the screen on any key press
        this.m_7379_();
        return true;
    }
}
