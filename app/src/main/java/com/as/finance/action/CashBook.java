package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import com.daltavo.finance.ReportDialogController2;

import org.openide.util.HelpCtx;

/**
 * Books menu action: asks the cash book's period, whose reply opens the cash book report. StartupDialog enables it after login when the user holds right 18.
 */
public final class CashBook extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The cash book's period dialog (ReportDialogController2 "Cbook": cash account or All, from/to);
        // its request's reply (CBRes) opens the "CashBook" report window (FinanceMessageHandler2).
        ReportDialogController2.getInstance().configureDialog("Cbook");
    }

    @Override
    public final String getName() {
        return "Cash Book";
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
        return "com.as.finance.action.CashBook";
    }
}
