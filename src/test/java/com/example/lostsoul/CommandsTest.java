/*
 * Drives the mod's chat commands as the test player and checks what each one leaves behind. The
 * commands cover a persistent flag with its chat reply, a desktop warning dialog that depends on
 * permission and is spaced out in time, and the flee choice, which gives the soul and disconnects
 * the player.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.item.ModItems;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void safeipTogglesTheFlagAndSaysWhichWay() {
        ServerPlayer player = Game.start();
        Launcher.chat("/safeip");
        // The flag is kept in the player's persistent data under lostsoul_safeip; each call flips
        // it, and each reply appears exactly once.
        assertTrue(player.getPersistentData().m_128471_("lostsoul_safeip"));
        assertEquals(1, Game.said(player, "Safe IP mode enabled"));
        Launcher.chat("/safeip");
        assertFalse(player.getPersistentData().m_128471_("lostsoul_safeip"));
        assertEquals(1, Game.said(player, "Safe IP mode disabled"));
    }

    @Test
    void systemWarningOpensADesktopWindowForLevelTwoOnly() throws Exception {
        ServerPlayer player = Game.start();
        // A source made with m_81325_(1) gets the result 0 and opens no dialog, while plain chat
        // from the test player opens exactly one.
        assertEquals(0, Launcher.server.m_129892_().m_230957_(player.m_20203_().m_81325_(1), "/lostsoul event system_1"));
        assertEquals(0, closeWarnings());
        Launcher.chat("/lostsoul event system_1");
        assertEquals(1, closeWarnings());
    }

    /** Lets the client and Swing catch up, then closes and counts the warning windows that opened. */
    static int closeWarnings() throws Exception {
        Game.ticks(1);
        // Waits for Swing to run everything queued before this empty task, so a dialog opened
        // during the tick is already showing.
        SwingUtilities.invokeAndWait(() -> {});
        List<Window> open = new ArrayList<>();
        for (Window w : Window.getWindows()) if (w.isShowing() && w instanceof Dialog d && d.getTitle().equals("System Warning")) open.add(w);
        // Disposing matters, because a dialog left open would be counted again by the next call.
        open.forEach(Window::dispose);
        return open.size();
    }

    @Test
    void randomWarningsComeAtLeast6000TicksApart() throws Exception {
        Game.start();
        List<Integer> sent = new ArrayList<>();
        while (Launcher.server.m_129921_() < 30000) {
            // Each round takes 20 ticks, 19 here and 1 inside closeWarnings, so each send time is
            // known to within 20 ticks.
            Game.ticks(19);
            if (closeWarnings() > 0) sent.add(Launcher.server.m_129921_());
        }
        assertFalse(sent.isEmpty());
        // last starts at 0, so the first warning must also come at tick 6000 or later. For
        // example, sends at 6020 and 12040 pass, but 6020 and 12000 fail, since their gap is 5980.
        for (int i = 0, last = 0; i < sent.size(); last = sent.get(i++)) assertTrue(sent.get(i) - last >= 6000, sent.toString());
    }

    @Test
    void fleeGivesTheSoulAndKicksWithTheFleeText() {
        ServerPlayer player = Game.start();
        Launcher.chat("/lostsoul choice flee");
        assertEquals(1, player.m_150109_().m_18947_(ModItems.SOUL_ALL.get()));
        // The player must be gone from the server's player list, and the kick text is compared
        // word for word.
        assertFalse(Launcher.server.m_6846_().m_11314_().contains(player));
        assertEquals("You ran away. The soul stays with you.", player.f_8906_.disconnectReason.getString());
    }
}
