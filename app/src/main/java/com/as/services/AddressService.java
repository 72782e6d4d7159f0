package com.as.services;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.Address;
import com.as.interfaces.AddressListener;

/**
 * Address editor of a person's address (003 visitor form: present and permanent address). It shows
 * the address given to editAddress; OK hands the edited address back to the listener under the
 * same key (onAddressReceived with a one-element vector), Cancel hands back nothing.
 */
public final class AddressService extends JDialog {

    private static AddressService instance;

    private AddressListener listener;
    private String key;
    private Address address;
    private final JTextField addressField = new JTextField(25);
    private final JTextField cityField = new JTextField(25);
    private final JTextField pincodeField = new JTextField(25);
    private final JTextField contactNoField = new JTextField(25);
    private final JTextField mobileField = new JTextField(25);
    private final JTextField emailField = new JTextField(25);

    /** The one editor, now answering to the listener. */
    public static AddressService getInstance(AddressListener listener) {
        if (instance == null) {
            instance = new AddressService();
        }
        instance.listener = listener;
        return instance;
    }

    private AddressService() {
        super(ClientDataCache.getInstance().getFrame(), true);
        setTitle("Address");
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Address"));
        fields.add(addressField);
        fields.add(new JLabel("City"));
        fields.add(cityField);
        fields.add(new JLabel("PIN"));
        fields.add(pincodeField);
        fields.add(new JLabel("Phone"));
        fields.add(contactNoField);
        fields.add(new JLabel("Mobile"));
        fields.add(mobileField);
        fields.add(new JLabel("Email"));
        fields.add(emailField);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> submit());
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** Opens the editor on the address (a blank one when null); the key comes back with the result. */
    public void editAddress(String key, Address address) {
        this.key = key;
        this.address = address;
        addressField.setText(address == null ? "" : text(address.getAddressLine()));
        cityField.setText(address == null || address.getCity() == null ? "" : text(address.getCity().getName()));
        pincodeField.setText(address == null ? "" : text(address.getPincode()));
        contactNoField.setText(address == null ? "" : text(address.getContactNo()));
        mobileField.setText(address == null ? "" : text(address.getMobile()));
        emailField.setText(address == null ? "" : text(address.getEmail()));
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    /** The edited address (the given one changed in place, else a new one) goes back to the listener. */
    void submit() {
        Address edited = address != null ? address : new Address();
        edited.setAddress(addressField.getText().trim());
        String city = cityField.getText().trim();
        edited.setCity(city.isEmpty() ? null : ClientDataCache.getInstance().getCityByName(city));
        edited.setPincode(pincodeField.getText().trim());
        edited.setContactNo(contactNoField.getText().trim());
        edited.setMobile(mobileField.getText().trim());
        edited.setEmail(emailField.getText().trim());
        edited.setPermanent("PERMANENT_ADDRESS".equals(key));
        setVisible(false);
        Vector result = new Vector();
        result.add(edited);
        listener.onAddressReceived(result, key);
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
