/*
 * Shows an administrator's name and phones, takes a new password twice, and on OK submits it as a
 * CHANGE_ADMIN_PASSWORD edit for the CORD module. Cancel and the window's close box both just
 * dispose the dialog. Call setUserDetails before OK is pressed, since submit sends the name stored
 * there.
 */
package com.as.client.asui.common;

import com.as.common.messages.EditMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Changes a company administrator's password for the coordinator: shows the user and phones,
 * takes the new password twice and sends it (CHANGE_ADMIN_PASSWORD) when both entries match.
 */
public final class PasswordDialog extends JDialog {

    private final JLabel userLabel = new JLabel(), phoneLabel = new JLabel();
    private final JPasswordField passwordField = new JPasswordField(20), confirmField = new JPasswordField(20);
    private final JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel");
    private String userName;

    public PasswordDialog(Frame owner, boolean modal) {
        super(owner, modal);
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("User"));
        form.add(userLabel);
        form.add(new JLabel("Phone"));
        form.add(phoneLabel);
        form.add(new JLabel("New Password"));
        form.add(passwordField);
        form.add(new JLabel("Confirm Password"));
        form.add(confirmField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        okButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        pack();
    }

    public void setUserDetails(String userName, Object phone1, Object phone2) {
        this.userName = userName;
        userLabel.setText(userName);
        // Phone 2 is joined with " / " only when it is non-null: phones 111 and null show "111",
        // while 111 and 222 show "111 / 222".
        phoneLabel.setText((phone1 == null ? "" : phone1.toString()) + (phone2 == null ? "" : " / " + phone2));
        // Repacks so the window grows to fit the new label text.
        pack();
    }

    private void submit() {
        char[] password = passwordField.getPassword();
        // The length check is needed because two empty fields would pass Arrays.equals, which
        // compares the char arrays element by element.
        if (password.length == 0 || !Arrays.equals(password, confirmField.getPassword())) {
            MessageDialogs.showError(this, "The passwords are empty or do not match");
            return;
        }
        EditMessage request = new EditMessage();
        request.setAction("CHANGE_ADMIN_PASSWORD");
        // The old name carries the user name given to setUserDetails, telling the server whose
        // password changes.
        request.setOldName(userName);
        request.setValue(new String(password));
        request.setModuleName("CORD");
        ClientDataCache.getInstance().submitRequest(request);
        // The dialog closes as soon as the request is handed on; the server's reply is not awaited
        // here.
        dispose();
    }
}
