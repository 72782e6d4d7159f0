package com.as.client.asui.common;

import java.awt.BorderLayout;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Dialogs shown by the central client context while the connection to the server is down.
 */
public final class ConnectionDialogs {

    private ConnectionDialogs() {
    }

    /**
     * A small non-modal window over the main frame saying the client is reconnecting to the
     * named server; ClientDataCache shows it and disposes it once the link is back.
     */
    public static JDialog createReconnectionDialog(String serverName) {
        JDialog dialog = new JDialog(ClientDataCache.getInstance().getFrame(), serverName, false);
        JLabel label = new JLabel("Connection lost. Reconnecting to " + serverName + " ...");
        label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        dialog.getContentPane().add(label, BorderLayout.CENTER);
        dialog.getContentPane().add(bar, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(dialog.getOwner());
        dialog.setVisible(true);
        return dialog;
    }
}
