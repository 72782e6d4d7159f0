package com.as.interfaces;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * A busy bar shown over the main window while a long report is filled on another thread:
 * started before the work, stopped when it is done.
 */
public final class ProgressIndicator extends JDialog {

    private ProgressIndicator(Frame owner, boolean modal) {
        super(owner, "Please wait", modal);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        bar.setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
        getContentPane().add(bar, BorderLayout.CENTER);
        pack();
    }

    public static ProgressIndicator create(Frame owner, boolean modal) {
        return new ProgressIndicator(owner, modal);
    }

    /** Shows the bar; a modal one is shown later on the event thread, so the caller goes on. */
    public void start() {
        SwingUtilities.invokeLater(() -> {
            setLocationRelativeTo(getOwner());
            setVisible(true);
        });
    }

    /** Hides the bar and frees its window. */
    public void stop() {
        setVisible(false);
        dispose();
    }
}
