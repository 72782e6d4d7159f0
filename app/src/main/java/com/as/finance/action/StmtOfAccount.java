package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Reports menu action: asks the account statement through its period dialog. StartupDialog enables it after login when the user holds right 35.
 */
public final class StmtOfAccount extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The account statement's period dialog (ReportDialogController2 "A": account, from/to); its OK asks the
        // statement (MedicineService.showStatement), whose reply opens the "Account Statement" window.
        // Opened bare, the statement's refreshTable has no account and asks to reselect from this dialog.
        com.daltavo.finance.ReportDialogController2.getInstance().configureDialog("A");
    }

    @Override
    public final String getName() {
        return "Statement of Account";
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
        return "com.as.finance.action.StmtOfAccount";
    }
}
