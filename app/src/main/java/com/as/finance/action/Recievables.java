package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Reports menu action: asks the outstanding (receivables) bills; the reply opens the report. StartupDialog enables it after login when the user holds right 37.
 */
public final class Recievables extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // the outstanding bills are asked first, as the report's own refresh asks them (BillWiseReportModel:
        // an AttribRelRequest of its report type, VouRes "as per invoice credit days", and period); its reply (ItemRateResponse
        // VouRes) opens "OutStanding Report" (FinanceMessageHandler2). Opened bare, its refreshTable repeats a reply it does not
        // hold (NullPointerException at BillWiseReportModel:756).
        com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();
        request.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
        request.setToDate(ClientDataCache.getInstance().getTodayDate());
        request.setReportType("VouRes");
        ClientDataCache.getInstance().submitRequest(request);
    }

    @Override
    public final String getName() {
        return "Outstanding Report";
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
        return "com.as.finance.action.Recievables";
    }
}
