package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * MIS menu action: asks the group-wise clearing statement (group and periods), whose reply opens the group-wise clearing report. StartupDialog enables it after login when the user holds right 36.
 */
public final class GroupWiseClearingReportAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The clearing statement window of the finance context (DialogFactory.getAboutWindow, where its 546/548
        // replies go) in its group mode GWACS (ClearingStatementPanel.setStatementType): group, Cr/Dr periods; View asks
        // GWACS, whose 546 reply opens "GroupWise Clearing Report" (ClearingStatementView) or says "Data not found.".
        com.as.finance.StatementFrame frame = com.as.finance.AppContext.getInstance().getHandler().getAboutWindow(true);
        frame.statementPanel.setStatementType("GWACS");
        frame.setVisible(true);
    }

    @Override
    public final String getName() {
        return "GroupWise Clearing Report";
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
        return "com.as.finance.action.GroupWiseClearingReportAction";
    }
}
