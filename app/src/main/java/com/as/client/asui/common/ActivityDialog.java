package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Activity window of the registry (getActivityPanel). The registry builds it once, keeps it until it is
 * disposed and hands it out again; its callers only show it.
 */
public final class ActivityDialog extends JDialog {

    private final ClientDataCache app;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public ActivityDialog(ClientDataCache app) {
        super(app.getFrame());
        this.app = app;
        setTitle("Activity");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Activity"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }
}
