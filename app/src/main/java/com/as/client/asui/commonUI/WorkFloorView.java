/*
 * Builds a non-modal form on the shared frame with seven label and text field pairs and leaves
 * loading, checking and saving to the listener, which reads and writes the fields through the
 * getters. Save only notifies the listener and keeps the window open; Close and the close box both
 * dispose it, and the windowClosed listener then calls closeForm in either case. setInputEnabled
 * and clearForm let the listener lock the form while a save is pending and reset it for the next
 * entry.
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
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.WorkFloorModifyListener;

/**
 * Work floor master form (035 WorkFloorForm): name, alias, description, address, city, contact and
 * e-mail. Save calls the form's saveWorkFloor; closing the window calls its closeForm.
 */
public final class WorkFloorView extends JDialog {

    /**
     * Target of Save and of the window closing; it is fixed for the dialog's lifetime.
     */
    private final WorkFloorModifyListener listener;
    private final JLabel nameLabel = new JLabel("Name");
    private final JTextField nameField = new JTextField(20);
    private final JLabel aliasLabel = new JLabel("Alias");
    private final JTextField aliasField = new JTextField(20);
    private final JLabel descriptionLabel = new JLabel("Description");
    private final JTextField descriptionField = new JTextField(20);
    private final JLabel addressLabel = new JLabel("Address");
    private final JTextField addressField = new JTextField(20);
    private final JLabel cityLabel = new JLabel("City");
    private final JTextField cityField = new JTextField(20);
    private final JLabel contactLabel = new JLabel("Contact");
    private final JTextField contactField = new JTextField(20);
    private final JLabel emailLabel = new JLabel("E-mail");
    private final JTextField emailField = new JTextField(20);
    private final JButton saveButton = new JButton("Save");
    private final JButton closeButton = new JButton("Close");

    public WorkFloorView(WorkFloorModifyListener listener) {
        super(ClientDataCache.getInstance().getFrame());
        this.listener = listener;
        // Disposing on close fires windowClosed, so the close box and the Close button reach
        // closeForm the same way.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Zero rows and two columns: each label and field pair added below forms one row, seven
        // rows in all.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(nameLabel);
        fields.add(nameField);
        fields.add(aliasLabel);
        fields.add(aliasField);
        fields.add(descriptionLabel);
        fields.add(descriptionField);
        fields.add(addressLabel);
        fields.add(addressField);
        fields.add(cityLabel);
        fields.add(cityField);
        fields.add(contactLabel);
        fields.add(contactField);
        fields.add(emailLabel);
        fields.add(emailField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        // The content pane's default BorderLayout puts the grid in the centre and the buttons at
        // the bottom.
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        saveButton.addActionListener(e -> this.listener.saveWorkFloor());
        closeButton.addActionListener(e -> dispose());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                WorkFloorView.this.listener.closeForm();
            }
        });
        pack();
    }

    public JLabel getNameLabel() { return nameLabel; }
    public JLabel getAliasLabel() { return aliasLabel; }
    public JLabel getDescriptionLabel() { return descriptionLabel; }
    public JLabel getAddressLabel() { return addressLabel; }
    public JLabel getCityLabel() { return cityLabel; }
    public JLabel getContactLabel() { return contactLabel; }
    public JLabel getEmailLabel() { return emailLabel; }
    public JTextField getNameField() { return nameField; }
    public JTextField getAliasField() { return aliasField; }
    public JTextField getDescriptionField() { return descriptionField; }
    public JTextField getAddressField() { return addressField; }
    public JTextField getCityField() { return cityField; }
    public JTextField getContactField() { return contactField; }
    public JTextField getEmailField() { return emailField; }

    /** Enables or disables the fields and Save while a request is pending. */
    public void setInputEnabled(boolean enabled) {
        // Close is not touched here, so the user can still leave while a request is pending.
        for (JTextField f : new JTextField[] {nameField, aliasField, descriptionField, addressField, cityField, contactField, emailField}) {
            f.setEnabled(enabled);
        }
        saveButton.setEnabled(enabled);
    }

    /** Empties every field and enables input again for the next entry. */
    public void clearForm() {
        // Only the text is emptied; fields disabled earlier are enabled again by
        // setInputEnabled(true) before focus moves.
        for (JTextField f : new JTextField[] {nameField, aliasField, descriptionField, addressField, cityField, contactField, emailField}) {
            f.setText("");
        }
        setInputEnabled(true);
        // Focus goes to the first field so typing can start the next record at once.
        nameField.requestFocus();
    }
}
