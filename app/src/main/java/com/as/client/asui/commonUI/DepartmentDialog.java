/*
 * Builds the payroll department form as a non-modal dialog over the main frame and leaves all
 * saving logic to the DepartmentFormHandler. The handler reads and fills the fields through the
 * getters. It calls resetForm to start a blank entry and setSaveEnabled to gate saving. Save only
 * calls handler.save and does not close the window. Cancel and the window's close box both dispose
 * the dialog, and the windowClosed listener then calls clearInstance, so the handler hears of
 * every close in the same way.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.DepartmentFormHandler;

/**
 * The payroll department form (006 DepartmentMaster): name, basic and HRA per day, the location
 * (latitude, longitude, radius) attendance is punched within, the weekly off day, shift hours and
 * contact details. Save calls the handler's save, Cancel closes, closing calls clearInstance.
 */
public final class DepartmentDialog extends JDialog {

    /**
     * Set once here; the button lambdas and the window listener reach the handler through this
     * field.
     */
    private final DepartmentFormHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JTextField nameField = new JTextField(20), basicPerDayField = new JTextField(), hraPerDayField = new JTextField();
    private final JTextField latitudeField = new JTextField(), longitudeField = new JTextField(), radiusField = new JTextField();
    /**
     * Both combos hold Integer items, so getSelectedItem returns the day or hour number itself;
     * for example, index 0 holds 1.
     */
    private final JComboBox<Integer> offDayCombo = new JComboBox<Integer>(), shiftHoursCombo = new JComboBox<Integer>();
    private final JTextField addressField = new JTextField(), contactsField = new JTextField(), emailField = new JTextField();
    private final JButton saveButton = new JButton("Save"), cancelButton = new JButton("Cancel");

    public DepartmentDialog(DepartmentFormHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // Off day: day of the week, 1 (Sunday) to 7; shift hours: 1 to 24.
        for (int day = 1; day <= 7; day++) {
            // Index i holds day i+1, so the setSelectedIndex(0) call in resetForm picks day 1.
            offDayCombo.addItem(day);
        }
        for (int hours = 1; hours <= 24; hours++) {
            shiftHoursCombo.addItem(hours);
        }
        // A row count of zero lets the grid grow by one row for each addRow call, keeping labels
        // in the left column and fields in the right.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        addRow(fields, "Name", nameField);
        addRow(fields, "Basic Per Day", basicPerDayField);
        addRow(fields, "HRA Per Day", hraPerDayField);
        addRow(fields, "Latitude", latitudeField);
        addRow(fields, "Longitude", longitudeField);
        addRow(fields, "Radius", radiusField);
        addRow(fields, "Off Day", offDayCombo);
        addRow(fields, "Shift Hours", shiftHoursCombo);
        addRow(fields, "Address", addressField);
        addRow(fields, "Contacts", contactsField);
        addRow(fields, "Email", emailField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // Disposing the window, rather than hiding it, is what makes windowClosed fire, so the
        // handler's clearInstance call relies on this setting.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Save neither closes the dialog nor changes the button state here; it only delegates to
        // the handler.
        saveButton.addActionListener(e -> this.handler.save());
        // Cancel disposes the dialog directly, which also triggers clearInstance through the
        // window listener below.
        cancelButton.addActionListener(e -> dispose());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                DepartmentDialog.this.handler.clearInstance();
            }
        });
        pack();
    }

    /**
     * Adds a label and its component as the next pair of grid cells, so the order of the calls
     * sets the order of the rows.
     */
    private static void addRow(JPanel panel, String label, java.awt.Component field) {
        panel.add(new JLabel(label));
        panel.add(field);
    }

    /** Empties the fields, selects the first off day and shift hours and enables Save. */
    public void resetForm() {
        // Only the text fields are emptied by this loop; the two combos are reset by index below.
        for (JTextField field : new JTextField[]{nameField, basicPerDayField, hraPerDayField, latitudeField,
            longitudeField, radiusField, addressField, contactsField, emailField}) {
            field.setText("");
        }
        // Index 0 means day 1 and 1 shift hour. Both combos are filled in the constructor, so
        // index 0 always exists.
        offDayCombo.setSelectedIndex(0);
        shiftHoursCombo.setSelectedIndex(0);
        // Re-enables Save in case setSaveEnabled(false) was called for an earlier entry.
        saveButton.setEnabled(true);
    }

    public void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    /**
     * These getters return the live components, so any value the handler sets shows on screen at
     * once.
     */
    public JPanel getMainPanel() { return mainPanel; }
    public JTextField getNameField() { return nameField; }
    public JTextField getBasicPerDayField() { return basicPerDayField; }
    public JTextField getHraPerDayField() { return hraPerDayField; }
    public JTextField getLatitudeField() { return latitudeField; }
    public JTextField getLongitudeField() { return longitudeField; }
    public JTextField getRadiusField() { return radiusField; }
    public JComboBox<Integer> getOffDayCombo() { return offDayCombo; }
    public JComboBox<Integer> getShiftHoursCombo() { return shiftHoursCombo; }
    public JTextField getAddressField() { return addressField; }
    public JTextField getContactsField() { return contactsField; }
    public JTextField getEmailField() { return emailField; }
}
