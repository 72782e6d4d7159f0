package com.daltavo.finance;

import java.util.Vector;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Account Directory: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Account Directory").
 */
public final class AccountDirectoryReport extends ReplyRowsReport {

    public AccountDirectoryReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Account Directory");
    }

    /** The ledgers the login's company data left in the context (no request of its own is shown for this report). */
    @Override
    protected Vector heldRows() {
        return new Vector(ClientDataCache.getInstance().getAccountRecords());
    }

    @Override
    protected String[] shownProperties() {
        return new String[]{"code", "name", "groupName", "addressLine", "city", "mobile", "email"};
    }
}
