package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.daltavo.finance.ReportDialogController2;

import java.util.Vector;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: opens the address slip printing dialog. StartupDialog enables it after login.
 */
public final class AddressPrintAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The "Print Address" dialog (slip options and lines per slip) for the ledger accounts the
        // client holds; with the "Ask Me" setting the accounts to print are picked from them.
        ReportDialogController2 controller = ReportDialogController2.getInstance();
        controller.configureDialog("ADDRESS_PRINT");
        controller.setSelectedRows(new Vector(ClientDataCache.getInstance().getLedgerAccountsById().values()));
    }

    @Override
    public final String getName() {
        return "Address Print";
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
        return "com.as.finance.action.AddressPrintAction";
    }
}
