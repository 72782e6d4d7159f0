/*
 * Builds the master dialog over the frame ClientDataCache supplies, in one of two layouts. The
 * cache constructor shows only an empty content panel with a Close button. The handler constructor
 * adds a two-column entry form, sends Save to the handler and calls its clearInstance once the
 * window is disposed. Both share contentPanel and closeButton, and every field is created before
 * either constructor body runs.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Master window of the registry (getMasterPanel). The registry builds it once, keeps it until it is
 * disposed and hands it out again; its callers only show it.
 */
public final class MasterDialog extends JDialog {

    private final ClientDataCache app;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public MasterDialog(ClientDataCache app) {
        super(app.getFrame());
        this.app = app;
        setTitle("Master");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Master"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Close disposes rather than hides, so windowClosed listeners fire and the window's
        // resources are released.
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    // Entry form (042 GroupMasterDialog): name, parent, description and amount; Save goes to the
    // handler, and closing the window lets it drop its instance.
    private com.as.interfaces.DialogHandler handler;
    /**
     * These are created with the object even when the cache constructor never adds them, so the
     * getters below then return components that are not on screen.
     */
    private final JLabel nameLabel = new JLabel("Name"), parentLabel = new JLabel("Parent");
    private final JLabel descriptionLabel = new JLabel("Description"), amountLabel = new JLabel("Amount");
    private final JTextField nameField = new JTextField(20), descriptionField = new JTextField(20), amountField = new JTextField(20);
    private final LookupField parentCombo = new LookupField();
    private final JButton saveButton = new JButton("Save");

    public MasterDialog(com.as.interfaces.DialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.app = ClientDataCache.getInstance();
        this.handler = handler;
        // Zero rows lets GridLayout add rows as needed with two columns, so each label sits beside
        // the field added right after it; the four pairs give four rows.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(nameLabel);
        fields.add(nameField);
        fields.add(parentLabel);
        fields.add(parentCombo);
        fields.add(descriptionLabel);
        fields.add(descriptionField);
        fields.add(amountLabel);
        fields.add(amountField);
        contentPanel.add(fields, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Without this a JDialog only hides on its close box, and windowClosed, and with it
        // clearInstance, would not run.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The handler is read when Save is clicked; reading and checking the fields is left wholly
        // to it.
        saveButton.addActionListener(e -> this.handler.save());
        closeButton.addActionListener(e -> dispose());
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                MasterDialog.this.handler.clearInstance();
            }
        });
        // Called last so the dialog's size fits every component added above.
        pack();
    }

    public JPanel getMainPanel() { return contentPanel; }
    public JLabel getNameLabel() { return nameLabel; }
    public JTextField getNameField() { return nameField; }
    public JLabel getParentLabel() { return parentLabel; }
    public LookupField getParentCombo() { return parentCombo; }
    public JLabel getDescriptionLabel() { return descriptionLabel; }
    public JTextField getDescriptionField() { return descriptionField; }
    public JLabel getAmountLabel() { return amountLabel; }
    public JTextField getAmountField() { return amountField; }
    public JButton getSaveButton() { return saveButton; }
    public JButton getCloseButton() { return closeButton; }

    /** Empties the text fields and the parent choice. */
    public void resetFields() {
        nameField.setText("");
        descriptionField.setText("");
        amountField.setText("");
        parentCombo.setSelectedText("");
    }
}
