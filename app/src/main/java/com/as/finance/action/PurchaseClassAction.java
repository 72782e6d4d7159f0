package com.as.finance.action;

import com.as.client.asui.common.PurchaseTopComponent;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Finance toolbar menu action: opens the purchase invoice window. StartupDialog enables it after login when the user holds right 6.
 */
public final class PurchaseClassAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        PurchaseTopComponent window = PurchaseTopComponent.findInstance();
        window.open();
        window.requestActive();
    }

    @Override
    public final String getName() {
        return "Purchase";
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
        return "com.as.finance.action.PurchaseClassAction";
    }
}
