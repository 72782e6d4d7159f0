package com.as.interfaces;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * A small "Loading ..." window shown over the frame while a print is being built; the caller
 * closes it when the print is ready.
 */
public final class LoadingPanel extends JWindow {

    private LoadingPanel(Frame owner) {
        super(owner);
        JLabel label = new JLabel("Loading ...");
        label.setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
        getContentPane().add(label, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(owner);
    }

    /** Builds the panel over the frame, and shows it at once when visible is true. */
    public static LoadingPanel show(Frame owner, boolean visible) {
        LoadingPanel panel = new LoadingPanel(owner);
        panel.setVisible(visible);
        return panel;
    }

    public void close() {
        dispose();
    }
}
