package com.as.client.asui.common;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The password reset form. Its input is held while a reset is sent and enabled again by the reset
 * replies (114 reset, 115 denied); a reset closes it. One window also under the name
 * ResetPasswordDialog.
 */
public class PasswordResetDialog extends JDialog {

    PasswordResetDialog(Frame owner) {
        super(owner, "Reset Password", false);
    }

    public void setSubmitEnabled(boolean enabled) {
        getContentPane().setEnabled(enabled);
    }
}
