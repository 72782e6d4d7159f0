/*
 * Builds a non-modal picker window owned by the cache's frame. It has a titled content panel in
 * the centre and a right-aligned Close button below, which disposes it. closeAfterSelect is only
 * stored, for callers to read.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Picker window of the registry (getPickerDialog); closeAfterSelect tells whether a pick closes
 * it. Built through create(...).
 */
public final class PickerDialog extends JDialog {

    private final ClientDataCache app;
    private final boolean closeAfterSelect;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public static PickerDialog create(ClientDataCache app, boolean closeAfterSelect) {
        return new PickerDialog(app, closeAfterSelect);
    }

    private PickerDialog(ClientDataCache app, boolean closeAfterSelect) {
        super(app.getFrame());
        this.app = app;
        this.closeAfterSelect = closeAfterSelect;
        setTitle("Picker");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Picker"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        // Sizes the window to its panels' preferred sizes, so it has a usable size the first time
        // it is shown.
        pack();
    }

    public boolean isCloseAfterSelect() {
        return closeAfterSelect;
    }
}
