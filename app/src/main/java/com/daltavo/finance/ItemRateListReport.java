package com.daltavo.finance;

import java.util.Vector;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Item Rate List: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Item Rate List").
 */
public final class ItemRateListReport extends ReplyRowsReport {

    public ItemRateListReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Item Rate List");
    }

    /** The items the login's company data left in the context, with their rates (no request of its own is shown for this report). */
    @Override
    protected Vector heldRows() {
        return new Vector(ClientDataCache.getInstance().getItemsById().values());
    }

    @Override
    protected String[] shownProperties() {
        return new String[]{"code", "name", "unitName", "rate"};
    }
}
