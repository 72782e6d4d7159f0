package com.as.client.asui.common;

import java.awt.Frame;

/** The password reset form under the name the user replies use (see PasswordResetDialog). */
public class ResetPasswordDialog extends PasswordResetDialog {

    ResetPasswordDialog(Frame owner) {
        super(owner);
    }

    public void setActionsEnabled(boolean enabled) {
        setSubmitEnabled(enabled);
    }
}
