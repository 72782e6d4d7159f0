package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Rate Relation Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Rate Relation").
 */
public final class RateRelationReport extends ReplyRowsReport {

    public RateRelationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Rate Relation Report");
    }

    /** The rows the client holds: the rate relations the login asks for (ServerRequests: GET_RATE_RELATION), which ResponseDispatcher keeps in AppCache2. */
    @Override
    protected java.util.Vector heldRows() {
        return com.as.client.asui.common.AppCache2.getInstance().getRateRelations();
    }
}
