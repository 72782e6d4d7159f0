package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;

/**
 * Configuration list window of the registry (getConfigListPanel). The registry builds it once, keeps it until it is
 * disposed and hands it out again; its callers only show it.
 */
public final class ConfigListDialog extends JDialog {

    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public ConfigListDialog() {
        super(ClientDataCache.getInstance().getFrame());
        setTitle("Configuration List");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Configuration List"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }
}
