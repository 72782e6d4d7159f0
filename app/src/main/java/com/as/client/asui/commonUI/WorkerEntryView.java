/*
 * Builds a non-modal master form on the shared frame: eleven labelled inputs in a two-column grid,
 * a pair of status radio buttons, and right-aligned Save and Close buttons. The listener reads and
 * writes values through the getters, which are named after the fields without a get prefix. Save
 * and changes of the balance type go straight to the listener; Close and the close box both
 * dispose the window, and windowClosed then calls release.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.WorkerFormListener;

/**
 * Worker (steward/therapist) master form of 003 WorkerEntryController: name, address, contact,
 * tax group, opening balance with Debit/Credit, active/inactive. Save calls saveWorker; the balance
 * type reports its changes; closing releases the listener.
 */
public final class WorkerEntryView extends JDialog {

    private final WorkerFormListener listener;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JTextField nameField = new JTextField(20);
    private final JTextField addressField = new JTextField(20);
    private final JTextField cityField = new JTextField(20);
    private final JTextField stateField = new JTextField(20);
    private final JTextField postalField = new JTextField(20);
    private final JTextField phoneField = new JTextField(20);
    private final JTextField emailField = new JTextField(20);
    private final JTextField taxRateField = new JTextField(20);
    private final JTextField openingBalanceField = new JTextField(20);
    /**
     * Raw JComboBox with two fixed entries; index 0, Debit, is the default that clearForm
     * restores.
     */
    private final JComboBox balanceTypeBox = new JComboBox(new String[] {"Debit", "Credit"});
    private final JTextField notesField = new JTextField(20);
    /**
     * Active starts selected; the group below then keeps at most one of the two selected.
     */
    private final JRadioButton activeRadio = new JRadioButton("Active", true);
    private final JRadioButton inactiveRadio = new JRadioButton("Inactive");
    private final JButton saveButton = new JButton("Save");
    private final JButton closeButton = new JButton("Close");

    public WorkerEntryView(WorkerFormListener listener) {
        super(ClientDataCache.getInstance().getFrame());
        this.listener = listener;
        // Disposing on close fires windowClosed, so Close and the close box both end in release.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        addRow(fields, "Name", nameField);
        addRow(fields, "Address", addressField);
        addRow(fields, "City", cityField);
        addRow(fields, "State", stateField);
        addRow(fields, "Postal Code", postalField);
        addRow(fields, "Phone", phoneField);
        addRow(fields, "Email", emailField);
        addRow(fields, "Tax Group", taxRateField);
        addRow(fields, "Opening Balance", openingBalanceField);
        addRow(fields, "Balance Type", balanceTypeBox);
        addRow(fields, "Notes", notesField);
        // The group makes the radios exclusive; they fill one grid row with no label, Active on
        // the left and Inactive on the right.
        ButtonGroup status = new ButtonGroup();
        status.add(activeRadio);
        status.add(inactiveRadio);
        fields.add(activeRadio);
        fields.add(inactiveRadio);
        contentPanel.add(fields, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        saveButton.addActionListener(e -> this.listener.saveWorker());
        // Every item event is passed on; switching from Debit to Credit raises a DESELECTED event
        // for Debit and a SELECTED event for Credit, so the listener receives both.
        balanceTypeBox.addItemListener(e -> this.listener.onItemStateChanged(e));
        closeButton.addActionListener(e -> dispose());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                WorkerEntryView.this.listener.release();
            }
        });
        pack();
    }

    /**
     * Adds a label cell and then its field cell; in the two-column grid each call makes one row,
     * so the order of the calls is the order on screen.
     */
    private static void addRow(JPanel panel, String label, java.awt.Component field) {
        panel.add(new JLabel(label));
        panel.add(field);
    }

    /** Empties the text fields and sets the defaults (Debit, active). */
    public void clearForm() {
        // Ten text fields are emptied; the combo box and the radios are reset separately below.
        for (JTextField f : new JTextField[] {nameField, addressField, cityField, stateField, postalField, phoneField,
                emailField, taxRateField, openingBalanceField, notesField}) {
            f.setText("");
        }
        // If the box was on Credit, selecting index 0 sends item events to the listener.
        balanceTypeBox.setSelectedIndex(0);
        activeRadio.setSelected(true);
    }

    public JPanel contentPanel() { return contentPanel; }
    public JTextField nameField() { return nameField; }
    public JTextField addressField() { return addressField; }
    public JTextField cityField() { return cityField; }
    public JTextField stateField() { return stateField; }
    public JTextField postalField() { return postalField; }
    public JTextField phoneField() { return phoneField; }
    public JTextField emailField() { return emailField; }
    public JTextField taxRateField() { return taxRateField; }
    public JTextField openingBalanceField() { return openingBalanceField; }
    public JComboBox balanceTypeBox() { return balanceTypeBox; }
    public JTextField notesField() { return notesField; }
    public JRadioButton activeRadio() { return activeRadio; }
    public JButton saveButton() { return saveButton; }
}
