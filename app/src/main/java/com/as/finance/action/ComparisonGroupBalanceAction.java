package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import com.daltavo.finance.ReportDialogController2;

import org.openide.util.HelpCtx;

/**
 * MIS menu action: asks the group balance period, whose reply opens the group comparison report (GroupBalanceReport). StartupDialog enables it after login when the user holds right 64.
 */
public final class ComparisonGroupBalanceAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The group balance period dialog (ReportDialogController2 "GB": group or All, from/to, Detailed);
        // its reply (a GroupComparisonRequest) opens the "Group Comparison Report" window (AppContext.showGroupComparison).
        ReportDialogController2.getInstance().configureDialog("GB");
    }

    @Override
    public final String getName() {
        return "Comparison Group Balance";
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
        return "com.as.finance.action.ComparisonGroupBalanceAction";
    }
}
