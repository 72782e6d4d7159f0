package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * MIS menu action: opens the agent commission report. StartupDialog enables it after login when the user holds right 47.
 */
public final class ADCommissionReportAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // the agents' commission is asked first, as the report's own refresh asks it (AgentCommissionReport:
        // an AttribRelRequest of request type CR, the period, agents from / to id, 0 for all); its reply (ItemRateResponse CR)
        // opens "AgentCommission" (FinanceMessageHandler2). Opened bare, its refreshTable repeats a reply it does not hold
        // (NullPointerException at AgentCommissionReport:229).
        com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();
        request.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
        request.setToDate(ClientDataCache.getInstance().getTodayDate());
        request.setRequestType("CR");
        ClientDataCache.getInstance().submitRequest(request);
    }

    @Override
    public final String getName() {
        return "Commission Report";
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
        return "com.as.finance.action.ADCommissionReportAction";
    }
}
