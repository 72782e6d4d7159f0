package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import com.daltavo.finance.ReportDialogController;

import org.openide.util.HelpCtx;

/**
 * Reports menu action: asks the order report's period, whose reply opens the order report. StartupDialog enables it after login when the user holds right 102.
 */
public final class OrderReportAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The order report's period dialog (ReportDialogController "OrderReport": order type, ledger, period), as the
        // explorer's Finance > Reports > Order Report leaf opens it (FinanceMenu); its SOM/POM reply fills "Order Report".
        ReportDialogController.getInstance().showReport("OrderReport");
    }

    @Override
    public final String getName() {
        return "Order Report";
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
        return "com.as.finance.action.OrderReportAction";
    }
}
