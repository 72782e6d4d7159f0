/*
 * Builds a small dialog with a heading, a year field and OK/Cancel buttons, which asks for a year
 * id on behalf of a user. Callers set the action key, heading and user before the user presses OK.
 * On OK, submit parses the field and sends the request through the client cache. The request holds
 * the user id, year id, action key and module name "CORD". The dialog then closes.
 */
package com.as.client.asui.common;

import com.as.common.messages.CompanyStatusMessage;
import com.as.common.messages.UserInfo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for a financial year id for a user (the coordinator's SET_DEACTIVATE_YEAR) and sends it
 * with the user's id as a CompanyStatusMessage.
 */
public final class YearDialog extends JDialog {

    private final JLabel heading = new JLabel();
    private final JTextField yearField = new JTextField(10);
    private final JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel");
    private String action;
    private UserInfo user;

    public YearDialog(Frame owner, boolean modal) {
        super(owner, modal);
        JPanel center = new JPanel(new FlowLayout(FlowLayout.LEFT));
        center.add(heading);
        center.add(yearField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        okButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setHeading(String text) {
        // The dialog is packed again so its size fits the new heading text.
        heading.setText(text);
        pack();
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    private void submit() {
        long yearId;
        try {
            // A field of " 12 " trims to 12, while "1a" fails; on failure an error is shown and
            // the dialog stays open.
            yearId = Long.parseLong(yearField.getText().trim());
        } catch (NumberFormatException e) {
            MessageDialogs.showError(this, "Please enter a valid year id");
            return;
        }
        CompanyStatusMessage request = new CompanyStatusMessage();
        // setUser must have been called before OK is pressed, since user is read here.
        request.setUserId(user.getUserId());
        request.setYearId(yearId);
        request.setMsg_key(action);
        request.setModuleName("CORD");
        ClientDataCache.getInstance().submitRequest(request);
        dispose();
    }
}
