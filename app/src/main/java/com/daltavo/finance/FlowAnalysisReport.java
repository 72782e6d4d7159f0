package com.daltavo.finance;

import com.as.common.utils.AppHelper;
import com.as.common.messages.LedgerReportRequest;
import com.as.common.Message;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Flow Analysis: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "FlowAnalysis").
 */
public final class FlowAnalysisReport extends ReplyRowsReport {

    public FlowAnalysisReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Flow Analysis");
    }

    /**
     * The sales of all accounts over the financial year: a LedgerReportRequest of report type AccountSale (the request
     * ReportDialogController sends for an account's item flow, ledger and item 0 for All), whose ReportResponse
     * AppContext.handleReportResponse shows in this "FlowAnalysis" window ("No Data to Show." where it has no rows).
     */
    @Override
    protected Message request() {
        final LedgerReportRequest req = new LedgerReportRequest();
        req.setLedgerId(0L);
        req.setItemId(0L);
        req.setFromDate(AppHelper.toSqlDate(ClientDataCache.getInstance().getFinancialYear().getStartDate()));
        req.setToDate(AppHelper.toSqlDate(ClientDataCache.getInstance().getFinancialYear().getEndDate()));
        req.setReportType("AccountSale");
        req.setModuleName("FIN");
        return req;
    }

    @Override
    protected String[] shownProperties() {
        return new String[]{"voucherType", "folioNo", "date", "particulars", "debit"};
    }
}
