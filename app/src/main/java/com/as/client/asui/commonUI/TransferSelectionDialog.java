/*
 * Lays out a non-modal form on the shared frame and leaves its contents to the handler, which
 * fills and reads the lists through the getters. The heading sits north, a two-column grid of
 * label and list pairs in the centre, and the right-aligned buttons south. Cancel and the close
 * box both dispose the window, and the windowClosed listener then clears the handler in either
 * case, while OK leaves the dialog open.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.TransferDialogHandler;

/**
 * Target selection form of 003 TableTransferDialog: a heading, the target list and a second
 * list. OK (or Enter in the target list) calls the handler's submit; closing clears the handler.
 */
public final class TransferSelectionDialog extends JDialog {

    private final TransferDialogHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel headerLabel = new JLabel("Transfer");
    private final JLabel targetLabel = new JLabel("Transfer To");
    private final LookupField targetCombo = new LookupField();
    private final JLabel secondaryLabel = new JLabel("Select");
    private final LookupField secondaryField = new LookupField();
    private final JPanel actionPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");

    public TransferSelectionDialog(TransferDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // Disposing on close is what fires windowClosed below; without it the handler would not be
        // cleared when the close box is used.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Zero rows with two columns lets the grid grow by one row for each label and list pair.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(targetLabel);
        fields.add(targetCombo);
        fields.add(secondaryLabel);
        fields.add(secondaryField);
        mainPanel.add(headerLabel, BorderLayout.NORTH);
        mainPanel.add(fields, BorderLayout.CENTER);
        actionPanel.add(okButton);
        actionPanel.add(cancelButton);
        mainPanel.add(actionPanel, BorderLayout.SOUTH);
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        okButton.addActionListener(e -> this.handler.submit());
        // An action event from the target lookup submits just as OK does.
        targetCombo.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> closeDialog());
        // windowClosed follows dispose whichever path closed the dialog, so clearInstance is
        // called from this one place.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                TransferSelectionDialog.this.handler.clearInstance();
            }
        });
        pack();
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JLabel getHeaderLabel() { return headerLabel; }
    public LookupField getTargetCombo() { return targetCombo; }
    public JLabel getSecondaryLabel() { return secondaryLabel; }
    public LookupField getSecondaryField() { return secondaryField; }
    public JPanel getActionPanel() { return actionPanel; }

    public void closeDialog() {
        dispose();
    }
}
