package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Touch-screen sale window of the registry (getTouchSalePanel); with quick print the sale return
 * opens it after saving, calling prepare() before it is shown.
 */
public final class TouchSaleDialog extends JDialog {

    private final ClientDataCache app;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public TouchSaleDialog(ClientDataCache app) {
        super(app.getFrame());
        this.app = app;
        setTitle("Touch Sale");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Touch Sale"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    /** Lays the dialog out again for the next sale. */
    public void prepare() {
        contentPanel.revalidate();
        pack();
    }
}
