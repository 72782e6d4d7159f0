package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ResponseRowsReport;
import com.as.common.Message;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.ListMessage;
import com.as.common.messages.ReportResponse;

import java.util.Vector;

/**
 * The production report windows DataService.createReport opens by name that have no model of
 * their own: a read-only table (serial number, then the report's columns) over the data rows of
 * the reply DataService hands to the report window (AsuiReportPanelTopComponent.setResponse).
 */
public abstract class ProductionReport extends ResponseRowsReport {

    protected final DataService service;

    protected ProductionReport(DataService service, AsuiReportPanelTopComponent view, String title, String... columns) {
        super(ClientDataCache.getInstance(), view, title, columns);
        this.service = service;
    }

    /** The data rows of the reply, shown in the table. */
    @Override
    public void onMessage(Message message) {
        Vector data = null;
        if (message instanceof CostSheetMessage) {
            data = ((CostSheetMessage) message).getData();
        } else if (message instanceof JobCardMessage2) {
            JobCardMessage2 m = (JobCardMessage2) message;
            data = m.getData() != null ? m.getData() : m.getRows();
        } else if (message instanceof ReportResponse) {
            ReportResponse m = (ReportResponse) message;
            data = m.getData() != null ? m.getData() : m.getRows();
        } else if (message instanceof ListMessage) {
            data = ((ListMessage) message).getRows();
        } else {
            return;
        }
        rows = data != null ? data : new Vector();
        view.getTable().setRows(rows);
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }
}
