package com.as.services;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerContact;
import com.as.common.messages.MessageRequest;

/**
 * Address dialog of a ledger account ("Modify Address" of the account and branch lists): shows the
 * account's address and contact details; Submit sends them as the ledger address update
 * (MessageRequest "Mod_Address" with one LedgerContact; the finance context reads the AddressResponse of that operation).
 */
public class AddressDialog extends JDialog {

    private LedgerAccount account;
    private final JTextField addressField = new JTextField(25);
    private final JTextField cityField = new JTextField(25);
    private final JTextField stateField = new JTextField(25);
    private final JTextField pincodeField = new JTextField(25);
    private final JTextField contactNoField = new JTextField(25);
    private final JTextField mobileField = new JTextField(25);
    private final JTextField emailField = new JTextField(25);
    private final JCheckBox smsCheckBox = new JCheckBox("SMS");
    /** The ledger's name over the fields (setLedgerName). */
    private final JLabel nameLabel = new JLabel();

    public AddressDialog(ClientDataCache cache) {
        super(cache.getFrame());
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Address"));
        fields.add(addressField);
        fields.add(new JLabel("City"));
        fields.add(cityField);
        fields.add(new JLabel("State"));
        fields.add(stateField);
        fields.add(new JLabel("Pincode"));
        fields.add(pincodeField);
        fields.add(new JLabel("Contact No"));
        fields.add(contactNoField);
        fields.add(new JLabel("Mobile"));
        fields.add(mobileField);
        fields.add(new JLabel("Email Id"));
        fields.add(emailField);
        fields.add(smsCheckBox);
        JButton submitButton = new JButton("Submit");
        JButton closeButton = new JButton("Close");
        submitButton.addActionListener(e -> submit());
        closeButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(nameLabel, BorderLayout.NORTH);
        panel.add(fields, BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        setContentPane(panel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /** The account whose address is shown and modified. */
    public final void setAccount(LedgerAccount account) {
        this.account = account;
        addressField.setText(text(account.getAddressLine()));
        cityField.setText(text(account.getCity()));
        stateField.setText(text(account.getState()));
        pincodeField.setText(text(account.getPincode()));
        contactNoField.setText(text(account.getContactNo()));
        mobileField.setText(text(account.getMobile()));
        emailField.setText(text(account.getEmail()));
    }

    private String mode = "Mod_Address";

    /** The server procedure the modified address goes to (head office dealers: "Dealer_Mod_Address"). */
    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setSmsEnabled(boolean enabled) {
        smsCheckBox.setSelected(enabled);
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private void submit() {
        if (account == null) {
            return;
        }
        LedgerContact contact = new LedgerContact();
        contact.setAccountId(account.getId());
        contact.setAddress(addressField.getText().trim());
        contact.setCity(cityField.getText().trim());
        contact.setState(stateField.getText().trim());
        contact.setStateId(account.getStateId());
        contact.setPincode(pincodeField.getText().trim());
        contact.setContactNo(contactNoField.getText().trim());
        contact.setMobile(mobileField.getText().trim());
        contact.setEmail(emailField.getText().trim());
        Vector data = new Vector();
        data.add(contact);
        MessageRequest request = new MessageRequest();
        request.setData(data);
        request.setProcedure(mode);
        ClientDataCache.getInstance().submitRequest(request);
        dispose();
    }

    /** = setAccount (the finance context: a ledger whose address the GST portal filled in). */
    public final void loadLedger(LedgerAccount account) {
        setAccount(account);
    }

    /** The name of the ledger whose address is shown, over the fields. */
    public final void setLedgerName(String name) {
        nameLabel.setText(name == null ? "" : name);
    }

    /** The ledger whose address is shown and modified (= setAccount), with its name over the fields. */
    public final void setLedger(LedgerAccount ledger) {
        setAccount(ledger);
        setLedgerName(ledger.getName());
    }

    /** Fills the fields from the ledger's held address; parts the address does not hold keep the ledger's values. */
    public final void setAddress(com.as.common.messages.Address address) {
        if (address == null) {
            return;
        }
        String line = address.getAddressLine() != null ? address.getAddressLine()
                : (address.getAddressLine1() != null ? address.getAddressLine1() : address.getLine1());
        if (line != null) {
            addressField.setText(line);
        }
        if (address.getState() != null) {
            stateField.setText(address.getState().toString());
        }
        String pin = address.getPinCode() != null ? address.getPinCode() : address.getPincode();
        if (pin != null) {
            pincodeField.setText(pin);
        }
        if (address.getContactNo() != null) {
            contactNoField.setText(address.getContactNo());
        }
        if (address.getMobile() != null) {
            mobileField.setText(address.getMobile());
        }
        if (address.getEmail() != null) {
            emailField.setText(address.getEmail());
        }
    }
}
