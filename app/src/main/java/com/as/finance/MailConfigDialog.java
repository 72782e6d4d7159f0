/*
 * Collects a mail password in a modal form and stores it in the MailConfig singleton. An empty
 * entry shows an error and keeps the form open. A non-empty entry is stored, confirmed with a
 * message, and the form is closed. Cancel closes the form without storing anything.
 */
package com.as.finance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.mail.utils.MailConfig;

/**
 * The mail configuration form (finance window code 59, "Mail Configuration" of the utility menu):
 * the password of the mail sender, kept in MailConfig for the SMTP login of the mails the client
 * sends (com.as.mail.utils.Mailer).
 */
public final class MailConfigDialog extends JDialog {

    private final AppContext context;
    private final JPasswordField passwordField = new JPasswordField(20);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");

    /** A new form (one per opening). */
    public static MailConfigDialog create(AppContext context) {
        // Each call builds a fresh form, and no instance is kept between openings.
        return new MailConfigDialog(context);
    }

    private MailConfigDialog(AppContext context) {
        // The form is modal, so while it is shown it blocks input to the main frame until it is
        // disposed.
        super(ClientDataCache.getInstance().getFrame(), "Mail Configuration", true);
        this.context = context;
        JPanel fields = new JPanel(new GridLayout(1, 2, 6, 4));
        fields.setBorder(ClientDataCache.createTitledBorder("Mail Configuration"));
        fields.add(new JLabel("Mail Password"));
        fields.add(passwordField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        pack();
    }

    private void submit() {
        char[] password = passwordField.getPassword();
        // The check is on the raw character count with no trim, so a password made only of spaces
        // is accepted.
        if (password.length == 0) {
            MessageDialogs.showError(this, "Please enter the mail password");
            passwordField.requestFocus();
            return;
        }
        MailConfig.getInstance().setPassword(new String(password));
        MessageDialogs.showInfo(this, "Mail configuration saved");
        // The form is disposed only after a successful store; the empty case returns early and
        // leaves it open.
        dispose();
    }
}
