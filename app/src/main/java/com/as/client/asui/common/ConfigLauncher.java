/*
 * A single non-modal dialog is created on the first getInstance and reused afterwards; later calls
 * ignore their context argument. open clears every field, remembers the configuration type and
 * centers the window. Save requires a company and a user name, packs the fields into one
 * CallServiceConfig inside a Vector and submits it as a CORD ReportRequest whose action is that
 * type, then hides the dialog. Cancel only hides it, and the next open starts from empty fields
 * again.
 */
package com.as.client.asui.common;

import com.as.common.CallServiceConfig;
import com.as.common.messages.ReportRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Enters a company's call services configuration for the coordinator (CALL_SERVICES_CONFIG):
 * company, user name, password, valid date and return type, sent as a ReportRequest carrying the
 * CallServiceConfig.
 */
public final class ConfigLauncher extends JDialog {

    private static ConfigLauncher instance;

    private final ClientDataCache context;
    private final JTextField companyField = new JTextField(20), userField = new JTextField(20), returnTypeField = new JTextField(20);
    private final JPasswordField passwordField = new JPasswordField(20);
    private final DateField validDateField = new DateField();
    private final JButton saveButton = new JButton("Save"), cancelButton = new JButton("Cancel");
    /**
     * Set by each open and used by save as the request's action.
     */
    private String type;

    /**
     * The context is used only for the first call, which builds the dialog.
     */
    public static ConfigLauncher getInstance(ClientDataCache context) {
        if (instance == null) {
            instance = new ConfigLauncher(context);
        }
        return instance;
    }

    private ConfigLauncher(ClientDataCache context) {
        // Non-modal, so open returns at once and the caller does not wait for Save.
        super(context.getFrame(), "Call Services Configuration", false);
        this.context = context;
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("Company"));
        form.add(companyField);
        form.add(new JLabel("User Name"));
        form.add(userField);
        form.add(new JLabel("Password"));
        form.add(passwordField);
        form.add(new JLabel("Valid Date"));
        form.add(validDateField);
        form.add(new JLabel("Return Type"));
        form.add(returnTypeField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        saveButton.addActionListener(e -> save());
        // Hides rather than disposes, keeping the single instance for the next open.
        cancelButton.addActionListener(e -> setVisible(false));
        pack();
    }

    /** Opens the empty entry for the configuration type. */
    public void open(String type) {
        this.type = type;
        companyField.setText("");
        userField.setText("");
        passwordField.setText("");
        validDateField.setDate(null);
        returnTypeField.setText("");
        // Centered using the size computed by pack in the constructor.
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    private void save() {
        // Only company and user name are required; password, valid date and return type may stay
        // empty.
        if (companyField.getText().trim().isEmpty() || userField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the company and the user name");
            return;
        }
        CallServiceConfig config = new CallServiceConfig();
        config.setCompanyName(companyField.getText().trim());
        config.setUserName(userField.getText().trim());
        // The password is taken from the char array untrimmed, so surrounding spaces are kept,
        // unlike the other text fields.
        config.setPassword(new String(passwordField.getPassword()));
        config.setValidDate(validDateField.getDate());
        // The return type text is stored through setRows.
        config.setRows(returnTypeField.getText().trim());
        Vector data = new Vector();
        data.add(config);
        ReportRequest request = new ReportRequest();
        request.setAction(type);
        request.setDataList(data);
        request.setModuleName("CORD");
        context.submitRequest(request);
        // The entries stay in the hidden fields until the next open clears them.
        setVisible(false);
    }
}
