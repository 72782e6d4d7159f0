/*
 * A modeless dialog bound to one context. Each Login press checks the id, records the credentials
 * on the shared context and then submits the request, so the dialog can be shown again to retry.
 */
package com.as.client.asui.common;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import com.as.common.BatchBuffer;
import com.as.common.messages.LoginMessage;

/**
 * The login dialog: login id, password and the optional token id. Login keeps the credentials on
 * the context's current user (the login reply handler and force login read them there) and sends
 * the login through the context; the reply (LoginResponse) is handled by ClientDataCache.
 */
public final class LoginWindow extends JDialog {

    private final ClientDataCache context;

    private final JTextField loginField = new JTextField(15);

    private final JPasswordField passwordField = new JPasswordField(15);

    private final JTextField tokenField = new JTextField(15);

    public LoginWindow(ClientDataCache context) {
        // The modal flag is false, so the owner frame stays usable while the dialog is open.
        super(context.getFrame(), "Login", false);
        this.context = context;
        JButton loginButton = new JButton("Login");
        JButton cancelButton = new JButton("Cancel");
        loginButton.addActionListener(e -> login());
        cancelButton.addActionListener(e -> setVisible(false));
        // Four rows of two cells: three label and field pairs, then the two buttons, added in row
        // order.
        getContentPane().setLayout(new GridLayout(4, 2, 4, 4));
        getContentPane().add(new JLabel("Login Id"));
        getContentPane().add(loginField);
        getContentPane().add(new JLabel("Password"));
        getContentPane().add(passwordField);
        getContentPane().add(new JLabel("Token Id"));
        getContentPane().add(tokenField);
        getContentPane().add(loginButton);
        getContentPane().add(cancelButton);
        // Pressing Enter in any field triggers login.
        getRootPane().setDefaultButton(loginButton);
        pack();
        setLocationRelativeTo(getOwner());
    }

    private void login() {
        String loginId = loginField.getText().trim();
        String password = new String(passwordField.getPassword());
        String token = tokenField.getText().trim();
        // Only the login id is required, and the password may be empty.
        if (loginId.isEmpty()) {
            MessageDialogs.showError(this, "Please enter the Login Id");
            return;
        }
        BatchBuffer user = context.getCurrentUser2();
        user.setLoginId(loginId);
        user.setPassword(password);
        context.setName2(token);
        // The field is cleared before the dialog hides, so reopening the dialog shows no password.
        passwordField.setText("");
        setVisible(false);
        // An empty token is sent as null, while setName2 above gets the empty string, and the
        // current time travels with the message.
        context.submitRequest(new LoginMessage(loginId, password, token.isEmpty() ? null : token, System.currentTimeMillis(), null));
    }
}
