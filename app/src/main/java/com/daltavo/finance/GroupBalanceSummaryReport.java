package com.daltavo.finance;

import com.as.common.Message;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Group Balance Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Group Balance Report", "Group Summary Report").
 */
public final class GroupBalanceSummaryReport extends ReplyRowsReport {

    public GroupBalanceSummaryReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, view.getReportType() != null ? view.getReportType() : "Group Balance Report");
    }

    /**
     * The group balances of the financial year: GAB_SELFI for the "Group Balance Report" window, AAS_SELFI for the
     * "Group Summary Report" one, the commands ResponseDispatcher shows in those windows (else "There is no data to
     * Show."), asked as the login asks its finance lists (an EntriesMessage FIN of that request type and period).
     */
    @Override
    protected Message request() {
        return yearRequest("Group Summary Report".equals(view.getReportType()) ? "AAS_SELFI" : "GAB_SELFI");
    }

    @Override
    protected String[] shownProperties() {
        return new String[]{"name", "nature", "openingBalance", "closingBalance"};
    }
}
