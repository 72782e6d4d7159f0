package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;

/**
 * Form window opened by WindowRouter (window code 41) through the registry (getFormPanel). The registry builds it once, keeps it until it is
 * disposed and hands it out again; its callers only show it.
 */
public final class FormWindow extends JDialog {

    private final ClientDataCache app;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public FormWindow(ClientDataCache app) {
        super(app.getFrame());
        this.app = app;
        setTitle("Form");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Form"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }
}
