package com.as.finance.action;

import com.as.client.asui.common.JournalSaleInvoiceTopComponent;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Data Input menu action: opens the service sale window. StartupDialog enables it after login when the user holds right 469.
 */
public final class ServiceSaleAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        JournalSaleInvoiceTopComponent window = JournalSaleInvoiceTopComponent.findInstance();
        // the sale journal's key (AppContext answers msg key SAL to this window; the fund module opens the invoice window with PUR)
        window.setKey("SAL");
        window.open();
        window.requestActive();
    }

    @Override
    public final String getName() {
        return "Service Sale";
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
        return "com.as.finance.action.ServiceSaleAction";
    }
}
