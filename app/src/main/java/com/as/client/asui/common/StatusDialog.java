package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Status window of the registry (getStatusPanel), owned by the main frame: shows one line of
 * status text. Not commonUI.StatusDialog (the branch status form of a FormListener).
 */
public final class StatusDialog extends JDialog {

    private final JLabel statusLabel = new JLabel(" ");
    private final JButton closeButton = new JButton("Close");

    public StatusDialog(Frame owner) {
        super(owner);
        setTitle("Status");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(statusLabel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    public void setStatus(String text) {
        statusLabel.setText(text);
        pack();
    }
}
