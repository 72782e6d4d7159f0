package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Options window of the registry (getOptionsPanel). The registry builds it once, keeps it until it is
 * disposed and hands it out again; its callers only show it.
 */
public final class OptionsDialog extends JDialog {

    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public OptionsDialog() {
        super(ClientDataCache.getInstance().getFrame());
        setTitle("Options");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Options"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }
}
