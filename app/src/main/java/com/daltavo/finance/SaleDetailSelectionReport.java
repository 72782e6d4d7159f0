package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Sale Detail Selection Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Sale Detail Selection Report").
 */
public final class SaleDetailSelectionReport extends ReplyRowsReport {

    public SaleDetailSelectionReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Sale Detail Selection Report");
    }

    /** The sale register's request (SaleReportRequest SD) for the year to date, as the leaf asks it; its reply is the Sale Detail Report. */
    @Override
    protected com.as.common.Message request() {
        return com.as.finance.FinanceReportLeaves.saleDetailRequest();
    }
}
