/*
 * Opens a small Swing dialog outside the game window, with a warning icon, a translated message
 * and an OK button. showWarning resolves both strings on the caller's thread, then queues the
 * window build onto the Swing event thread and returns without waiting. The dialog stays on top
 * until OK or the close button disposes it.
 */
package com.example.lostsoul.client;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import net.minecraft.network.chat.Component;

/**
 * A fake OS warning box outside the game window. Non-modal, built on the Swing thread, so the
 * caller returns at once.
 */
public class SystemWarningWindow {
    public static void showWarning() {
        // Translate on the calling (client) thread; Swing only gets plain strings.
        String title = Component.m_237115_("warning.lostsoul.system.title").getString();
        String message = Component.m_237115_("warning.lostsoul.system.message").getString();

        SwingUtilities.invokeLater(() -> {
            // A null owner and false for modality: the dialog has no parent frame and blocks no
            // other window while it shows.
            JDialog dialog = new JDialog((Frame) null, title, false);
            JPanel panel = new JPanel(new BorderLayout(12, 12));
            panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
            panel.add(new JLabel(UIManager.getIcon("OptionPane.warningIcon")), BorderLayout.WEST);
            panel.add(new JLabel(message), BorderLayout.CENTER);
            JButton ok = new JButton("OK");
            // dispose rather than hide, so the native window is released; every call builds a
            // fresh dialog.
            ok.addActionListener(e -> dialog.dispose());
            JPanel buttons = new JPanel();
            buttons.add(ok);
            panel.add(buttons, BorderLayout.SOUTH);

            dialog.setContentPane(panel);
            dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            dialog.setAlwaysOnTop(true);
            dialog.setResizable(false);
            dialog.pack();
            // Runs after pack so centring uses the final size; a null reference centres the dialog
            // on the screen.
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        });
    }
}
