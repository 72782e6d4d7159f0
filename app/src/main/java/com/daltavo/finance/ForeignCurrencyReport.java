package com.daltavo.finance;

import java.util.Vector;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Foreign Currency Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Foreign Currency Report").
 */
public final class ForeignCurrencyReport extends ReplyRowsReport {

    public ForeignCurrencyReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Foreign Currency Report");
    }

    /** The foreign currencies the GET_FOREIGN_CUR reply left in AppCache2 (ResponseDispatcher keeps them by id). */
    @Override
    protected Vector heldRows() {
        return new Vector(AppCache2.getInstance().getForeignCurrencies().values());
    }
}
