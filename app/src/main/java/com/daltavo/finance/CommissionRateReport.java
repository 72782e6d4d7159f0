package com.daltavo.finance;

import java.util.Vector;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Commission Rate Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Commission Rate Report").
 */
public final class CommissionRateReport extends ReplyRowsReport {

    public CommissionRateReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Commission Rate Report");
    }

    /** The commission rates the login's GET_COMMISSION_RATE reply left in AppCache2 (ResponseDispatcher keeps them there). */
    @Override
    protected Vector heldRows() {
        Vector rates = AppCache2.getInstance().getCommissionRates();
        return rates != null ? rates : new Vector();
    }
}
