package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action ("Utility > Encrypt File", as the master settings name it for the signature file). StartupDialog enables it after login.
 */
public final class EncryptFileAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // StartupDialog only turns this entry on; the program holds no encryption of a file to open here
        // (AppContext only verifies and decrypts through FileEncryption).
    }

    @Override
    public final String getName() {
        return "Encrypt File";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        // Starts disabled; StartupDialog enables it after login by the user's rights.
        setEnabled(false);
    }

    @Override
    public final String getActionId() {
        return "com.as.finance.action.EncryptFileAction";
    }
}
