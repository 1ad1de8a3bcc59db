/*
 * Draws a translated title, three lines and an accept hint as one vertically centred column over
 * the screen background. The key handler ignores the key code, sends GiveTutorialBookPacket to the
 * server, then calls m_7379_. It returns true for every press that reaches it.
 */
package com.example.lostsoul.client.gui;

import com.example.lostsoul.network.GiveTutorialBookPacket;
import com.example.lostsoul.network.ModMessages;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Shown once on first login. Any key accepts it, which asks the server for the tutorial book.
 */
public class DisclaimerScreen extends Screen {
    private static final Component TITLE = Component.m_237115_("screen.lostsoul.disclaimer.title");
    private static final Component[] LINES = {
            Component.m_237115_("screen.lostsoul.disclaimer.line1"),
            Component.m_237115_("screen.lostsoul.disclaimer.line2"),
            Component.m_237115_("screen.lostsoul.disclaimer.line3")
    };
    private static final Component ACCEPT = Component.m_237115_("screen.lostsoul.disclaimer.accept");

    public DisclaimerScreen() {
        super(TITLE);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        // Title, a blank line, the lines, a blank line, the hint: centred as one block.
        int lineHeight = this.f_96547_.f_92710_ + 2;
        int centerX = this.f_96543_ / 2;
        // Example with f_92710_ = 9: each row is 11, LINES.length + 4 gives 7 rows, so 11 * 7 / 2
        // = 38 and the title starts 38 pixels above the vertical centre.
        int y = this.f_96544_ / 2 - lineHeight * (LINES.length + 4) / 2;

        guiGraphics.m_280653_(this.f_96547_, TITLE, centerX, y, 0xFFFFFF);
        // Two rows: the title row and the blank row under it.
        y += lineHeight * 2;
        for (Component line : LINES) {
            guiGraphics.m_280653_(this.f_96547_, line, centerX, y, 0xDDDDDD);
            y += lineHeight;
        }
        // The blank row before the hint; the loop has already stepped past the last line.
        y += lineHeight;
        guiGraphics.m_280653_(this.f_96547_, ACCEPT, centerX, y, 0xAAAAAA);

        // super runs after the text, so anything it draws lands on top.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Any key sends the request, and the key code is never checked.
        ModMessages.INSTANCE.sendToServer(new GiveTutorialBookPacket());
        this.m_7379_();
        return true;
    }
}
