package com.as.finance.action;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Stock Analysis Bill Wise Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Stock Analysis Bill Wise Report").
 */
public final class StockAnalysisBillWiseReport extends ReplyRowsReport {

    public StockAnalysisBillWiseReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Stock Analysis Bill Wise Report");
    }
}
