package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Finance toolbar action: opens the receipt voucher window through the finance module (action 57). StartupDialog enables it after login when the user holds right 2.
 */
public final class ReceiptClassAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // Action 57 of the finance module opens (or brings to front) the receipt voucher window; it
        // reads no id.
        ClientDataCache.getInstance().getWindow(5001).invokeById(0L, 57);
    }

    @Override
    public final String getName() {
        return "Receipt";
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
        return "com.as.finance.action.ReceiptClassAction";
    }
}
