package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Data Input menu action: opens the payment voucher window through the finance module (code 52, "Payment Voucher"). StartupDialog enables it after login when the user holds right 1.
 */
public final class PaymentAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The finance module opens (or brings to front) the payment voucher window for this text.
        ClientDataCache.getInstance().getWindow(5001).invokeByName("Payment Voucher", 52);
    }

    @Override
    public final String getName() {
        return "Payment";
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
        return "com.as.finance.action.PaymentAction";
    }
}
