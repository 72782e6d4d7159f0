package com.daltavo.finance;

import com.as.common.messages.EntriesMessage;
import com.as.common.Message;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * HSN Code Report: the rows of the server's reply to its request (GET_RE_HSN_CODES, the held HSN codes), shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "HSN Code Report").
 */
public final class HsnCodeReport extends ReplyRowsReport {

    public HsnCodeReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "HSN Code Report");
    }

    /**
     * The company's HSN codes, asked as the login asks them (ServerRequests.requestHsnCodes: an EntriesMessage FIN of the
     * company's tax zone) under the command ResponseDispatcher shows in this window, GET_RE_HSN_CODES.
     */
    @Override
    protected Message request() {
        final EntriesMessage req = new EntriesMessage();
        req.setRequestType("GET_RE_HSN_CODES");
        req.setOwnerId(ClientDataCache.getInstance().getCompanyInfo().getTaxZone());
        req.setModuleName("FIN");
        return req;
    }
}
