package com.as.client.asui.common;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Asks the logged-in user to confirm the password after a denied confirmation; the finance context
 * gives it the current user's id.
 */
public class PasswordConfirmDialog extends JDialog {

    private long userId;

    PasswordConfirmDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
