package com.as.finance.action;

import com.daltavo.finance.ExChallanReceiptTopComponent;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Data Input menu action: opens the stock receipt window. StartupDialog enables it after login when the user holds right 80 (not in login mode 3).
 */
public final class StockReceiptAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ExChallanReceiptTopComponent window = ExChallanReceiptTopComponent.findInstance();
        if (!window.isOpened()) {
            window.open();
        }
        window.requestActive();
    }

    @Override
    public final String getName() {
        return "Stock Receipt";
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
        return "com.as.finance.action.StockReceiptAction";
    }
}
