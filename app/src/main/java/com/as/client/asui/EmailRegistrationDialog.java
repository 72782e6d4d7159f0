/*
 * Lets the user enter a company email address and checks it with AppHelper.isValidEmail. If the
 * address is valid, it is set on the company data held by the client data cache and that object is
 * submitted as a request. The constructor wires the two buttons: Register runs that
 * check-and-send, and Cancel only disposes.
 */
package com.as.client.asui;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.CompanyInfo;
import com.as.common.utils.AppHelper;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Shown after login when the company has no email address: the address typed here is checked,
 * set on the company settings and sent to the server with them.
 */
public class EmailRegistrationDialog extends JDialog {

    private final JTextField emailField = new JTextField(30);

    public EmailRegistrationDialog(Frame parent, boolean modal) {
        super(parent, modal);
        JPanel center = new JPanel(new FlowLayout(FlowLayout.LEFT));
        center.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        center.add(new JLabel("Company Email"));
        center.add(emailField);
        JButton register = new JButton("Register");
        JButton cancel = new JButton("Cancel");
        register.addActionListener(e -> register());
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(register);
        buttons.add(cancel);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack sizes the dialog to its contents before setLocationRelativeTo centres it, so the
        // centring uses the final size.
        pack();
        setLocationRelativeTo(parent);
    }

    private void register() {
        // The text is trimmed before the check, so surrounding spaces are neither rejected nor
        // stored.
        String email = emailField.getText().trim();
        if (!AppHelper.isValidEmail(email)) {
            MessageDialogs.showError(this, "Please enter a valid email address.");
            // An invalid address leaves the dialog open so the user can correct it.
            return;
        }
        CompanyInfo info = ClientDataCache.getInstance().getCompanyData();
        // With no company data cached, nothing is sent, yet the dialog still closes below.
        if (info != null) {
            info.setEmail(email);
            ClientDataCache.getInstance().submitRequest(info);
        }
        dispose();
    }
}
