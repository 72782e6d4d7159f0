package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: opens the mail configuration dialog through the finance module (window code 59). StartupDialog enables it after login.
 */
public final class SendMailAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ClientDataCache.getInstance().getWindow(5001).invokeByName("Mail", 59);
    }

    @Override
    public final String getName() {
        return "Mail Configuration";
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
        return "com.as.finance.action.SendMailAction";
    }
}
