package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Entry window of the registry (getEntryPanel), built once for a purchase or a sale entry; the
 * flag given at creation stays for the dialog's life.
 */
public final class EntryDialog extends JDialog {

    private final ClientDataCache app;
    private final boolean purchase;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public EntryDialog(ClientDataCache app, boolean purchase) {
        super(app.getFrame());
        this.app = app;
        this.purchase = purchase;
        String title = purchase ? "Purchase Entry" : "Sale Entry";
        setTitle(title);
        contentPanel.setBorder(ClientDataCache.createTitledBorder(title));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    public boolean isPurchase() {
        return purchase;
    }
}
