package com.as.finance.action;

import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Data Input menu action: opens the purchase order window. StartupDialog enables it after login when the user holds right 9.
 */
public final class PurchaseOrderAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        PurchaseOrderTopComponent window = PurchaseOrderTopComponent.findInstance();
        window.open();
        window.requestActive();
    }

    @Override
    public final String getName() {
        return "Purchase Order";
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
        return "com.as.finance.action.PurchaseOrderAction";
    }
}
