package com.as.client.asui.common;

import javax.swing.JDialog;

/**
 * The change / forgotten password form (FORGOT_PASSWORD replies, user replies 15-18): its input
 * is enabled again when the reply comes; a changed password closes it.
 */
public class ChangePasswordDialog extends JDialog {

    private static ChangePasswordDialog instance;

    /** The form held, made when none is. */
    public static ChangePasswordDialog getInstance() {
        if (instance == null) {
            instance = new ChangePasswordDialog();
        }
        return instance;
    }

    /** The form held, or null when none was made. */
    static ChangePasswordDialog getOpenInstance() {
        return instance;
    }

    private ChangePasswordDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Change Password", false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                instance = null;
            }
        });
    }

    public void setInputEnabled(boolean enabled) {
        getContentPane().setEnabled(enabled);
    }
}
