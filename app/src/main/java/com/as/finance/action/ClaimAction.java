package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import com.daltavo.finance.ReportDialogController2;

import org.openide.util.HelpCtx;

/**
 * Data Input menu action: asks the claim report's period, whose reply opens the claim report. StartupDialog enables it after login when the user holds right 531.
 */
public final class ClaimAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The claim report's period dialog (ReportDialogController2 "SD_Return_Claim": ledger or All, from/to);
        // its reply opens the "Claim Report" window (FinanceMessageHandler2).
        ReportDialogController2.getInstance().configureDialog("SD_Return_Claim");
    }

    @Override
    public final String getName() {
        return "Claims";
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
        return "com.as.finance.action.ClaimAction";
    }
}
