package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Data Input menu action: opens the tax master window through the finance module (window code 90). StartupDialog enables it after login when the user holds right 117.
 */
public final class TaxMasterAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ClientDataCache.getInstance().getWindow(5001).invokeByName("Tax/Discounts", 90);
    }

    @Override
    public final String getName() {
        return "Tax/Discounts";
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
        return "com.as.finance.action.TaxMasterAction";
    }
}
