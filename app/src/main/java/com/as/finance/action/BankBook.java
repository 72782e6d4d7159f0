package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import com.daltavo.finance.ReportDialogController2;

import org.openide.util.HelpCtx;

/**
 * Books menu action: asks the bank book's period, whose reply opens the bank book report. StartupDialog enables it after login when the user holds right 17.
 */
public final class BankBook extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The bank book's period dialog (ReportDialogController2 "Bbook": bank account or All, from/to);
        // its request's reply (BBRes) opens the "CashBook" report window as the bank book (FinanceMessageHandler2).
        ReportDialogController2.getInstance().configureDialog("Bbook");
    }

    @Override
    public final String getName() {
        return "Bank Book";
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
        return "com.as.finance.action.BankBook";
    }
}
