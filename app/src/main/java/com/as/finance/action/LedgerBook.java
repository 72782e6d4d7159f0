package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import com.daltavo.finance.ReportDialogController2;

import org.openide.util.HelpCtx;

/**
 * Books menu action: asks the ledger book's period, whose reply prints the ledger book (039 LedgerBookReport). StartupDialog enables it after login when the user holds right 14 (ReportMenuBuilder's "Ledger Book").
 */
public final class LedgerBook extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The ledger book's period dialog (ReportDialogController2 "LB": group or All, from/to, the books to include);
        // its request (FinanceReportRequest LB_EXCLUDE) is answered with the ledgers' entries (FinanceMessageHandler2).
        ReportDialogController2.getInstance().configureDialog("LB");
    }

    @Override
    public final String getName() {
        return "Ledger Book";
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
        return "com.as.finance.action.LedgerBook";
    }
}
