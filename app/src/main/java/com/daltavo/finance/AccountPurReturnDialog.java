package com.daltavo.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;

/**
 * The account purchase return window. Its form is not in the program: the finance dispatcher only
 * opens it (the "AccountPur_RETURN" reply: getInstance(), setMode(command)) and no file shows its
 * fields, so this is a plain window holding only that (one open instance, cleared once the window
 * closes). As no caller shows it otherwise, setMode shows it.
 */
public final class AccountPurReturnDialog extends JDialog {

    private static AccountPurReturnDialog instance = null;

    /** The command the window was opened for. */
    private String mode;

    /** The open window, made when none is open. */
    public static AccountPurReturnDialog getInstance() {
        if (instance == null) {
            instance = new AccountPurReturnDialog();
        }
        return instance;
    }

    private AccountPurReturnDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Account Purchase Return", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                AccountPurReturnDialog.instance = null;
            }
        });
    }

    /** Keeps the command the window is opened for and shows it. */
    public final void setMode(String mode) {
        this.mode = mode;
        setVisible(true);
    }
}
