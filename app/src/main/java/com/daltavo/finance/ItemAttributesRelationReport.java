package com.daltavo.finance;

import java.util.Vector;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Item Attributes Relation Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Item Attributes Relation Report").
 */
public final class ItemAttributesRelationReport extends ReplyRowsReport {

    public ItemAttributesRelationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Item Attributes Relation Report");
    }

    /** The item attribute relations the login's GET_ITEM_ATTRIB_REL reply left in AppCache2 (ResponseDispatcher keeps them there). */
    @Override
    protected Vector heldRows() {
        Vector relations = AppCache2.getInstance().getAttributeRelations();
        return relations != null ? relations : new Vector();
    }
}
