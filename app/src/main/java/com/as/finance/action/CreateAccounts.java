package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls menu action: opens the ledger creation dialog through the finance module (window code 74). StartupDialog enables it after login when the user holds right 471.
 */
public final class CreateAccounts extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ClientDataCache.getInstance().getWindow(5001).invokeByName("", 74);
    }

    @Override
    public final String getName() {
        return "Create Account";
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
        return "com.as.finance.action.CreateAccounts";
    }
}
