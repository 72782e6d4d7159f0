package com.as.client.asui.actions;

import com.as.client.asui.BarcodeVerifier;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: opens the barcode verifier. StartupDialog enables it after login.
 */
public final class Verify_BarcodeAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        BarcodeVerifier dialog = ClientDataCache.getInstance().getDialogs().getBarcodeVerifier(true);
        dialog.setVisible(true);
    }

    @Override
    public final String getName() {
        return "Verify Barcode";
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
        return "com.as.client.asui.actions.Verify_BarcodeAction";
    }
}
