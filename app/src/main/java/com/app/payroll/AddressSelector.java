/*
 * Keeps one modal address editor with seven text fields, each matched by index to a field of the
 * address record. getInstance binds it to the personnel form that asks, and open loads a record
 * (or blanks) and shows it. OK writes the trimmed texts into that record and hands it to the form,
 * wrapped in a one-element Vector together with the mode. Cancel and the close box only hide the
 * dialog, so the same window and fields are reused.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AddressRecord;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Editor of a person's address (house no., street, locality, ward, phone, mobile, email) for the
 * personnel form; OK hands the address back under its mode (PRESENT_ADDRESS / PERMANENT_ADDRESS).
 */
public final class AddressSelector extends JDialog {

    /**
     * Created on first use and then kept, because closing only hides the dialog.
     */
    private static AddressSelector instance;

    private PersonnelInfoDialog listener;
    private String mode;
    private AddressRecord address;
    private final String[] labels = {"House No.", "Street", "Locality", "Ward", "Phone", "Mobile", "Email"};
    /**
     * fields[i] edits the value for labels[i]; open and submit both rely on this order: house no.,
     * street, locality, ward, phone, mobile, email.
     */
    private final JTextField[] fields = new JTextField[labels.length];

    /** The one editor, now answering to the personnel form. */
    public static AddressSelector getInstance(PersonnelInfoDialog listener) {
        if (instance == null) {
            instance = new AddressSelector();
        }
        // Rebound on every call, so the result goes to the form that asked most recently.
        instance.listener = listener;
        return instance;
    }

    private AddressSelector() {
        // Modal, so setVisible(true) in open blocks until OK or Cancel hides the dialog.
        super(ClientDataCache.getInstance().getFrame(), "Address", true);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
        for (int i = 0; i < labels.length; i++) {
            fields[i] = new JTextField(25);
            panel.add(new JLabel(labels[i]));
            panel.add(fields[i]);
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> submit());
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> setVisible(false));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** Shows the address of the mode (a blank one when null). */
    public void open(String mode, AddressRecord address) {
        this.mode = mode;
        this.address = address;
        // A null record gives an array of seven nulls, so every field is cleared to an empty
        // string.
        Object[] values = address == null ? new Object[labels.length]
                : new Object[]{address.getHouseNo(), address.getStreet(), address.getMohala(), address.getWard(), address.getPhoneNo(), address.getMobileNo(), address.getEmail()};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i] == null ? "" : values[i].toString());
        }
        // Any mode other than PERMANENT_ADDRESS, null included, is titled as the present address.
        setTitle("PERMANENT_ADDRESS".equals(mode) ? "Permanent Address" : "Present Address");
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private void submit() {
        // The record passed to open is changed in place; a new record is made only when open got
        // null.
        AddressRecord edited = address != null ? address : new AddressRecord();
        edited.setHouseNo(fields[0].getText().trim());
        edited.setStreet(fields[1].getText().trim());
        edited.setMohala(fields[2].getText().trim());
        edited.setWard(fields[3].getText().trim());
        edited.setPhoneNo(fields[4].getText().trim());
        edited.setMobileNo(fields[5].getText().trim());
        edited.setEmail(fields[6].getText().trim());
        // Hidden before the listener is called, which also releases the modal open call.
        setVisible(false);
        Vector result = new Vector();
        result.add(edited);
        listener.onAddressSelected(result, mode);
    }
}
