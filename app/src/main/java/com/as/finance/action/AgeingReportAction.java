package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * MIS menu action: asks the receivables' ageing; the reply opens the ageing report. StartupDialog enables it after login when the user holds right 96.
 */
public final class AgeingReportAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // the receivables' ageing is asked first, by the report type its reply carries (dtAgeingS:
        // FinanceMessageHandler2 opens "Ageing Report" with it; AgeingReportModel asks nothing itself), as on the day
        com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();
        request.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
        request.setToDate(ClientDataCache.getInstance().getTodayDate());
        request.setReportType("dtAgeingS");
        ClientDataCache.getInstance().submitRequest(request);
    }

    @Override
    public final String getName() {
        return "Ageing Report";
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
        return "com.as.finance.action.AgeingReportAction";
    }
}
