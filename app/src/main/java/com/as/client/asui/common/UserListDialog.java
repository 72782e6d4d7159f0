package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.common.messages.ResponseMessage2;

/**
 * The user registration / profile form. WindowRegistry holds the open one (getUserListDialog, and
 * getProfileDialog for the profile modification the token reply 18 opens with the user's name). The
 * finance context closes it when the server reports the user created (user reply 5, no mode), and on a
 * profile update ("M", detail "msgUserRegRes") keeps the reply, leaves modify mode, enables submit and
 * closes it; a refused reply (6) only enables submit again.
 */
public final class UserListDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JTextField userNameField = new JTextField(20);
    private final JButton submitButton = new JButton("Submit");
    private ResponseMessage2 response;
    private boolean modifyMode;

    public UserListDialog(ClientDataCache app, boolean modal) {
        super(app.getFrame(), "User", modal);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("User Name"));
        fields.add(userNameField);
        JPanel buttons = new JPanel();
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public void setUserName(String name) {
        userNameField.setText(name);
    }

    /** Whether the profile fields can be edited. */
    public void setEditable(boolean editable) {
        userNameField.setEditable(editable);
    }

    /** The server's profile update reply. */
    public void setResponse(ResponseMessage2 response) {
        this.response = response;
    }

    public void setModifyMode(boolean modify) {
        modifyMode = modify;
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }
}
