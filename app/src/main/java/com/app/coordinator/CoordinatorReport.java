package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ResponseRowsReport;
import com.as.common.Message;
import com.as.common.messages.CoordinatorMessage;
import com.as.common.messages.ServiceMessage;

import java.util.Vector;

/**
 * The coordinator's plain report windows: a read-only table (serial number, then the report's
 * columns) over the data rows of the CoordinatorMessage or ServiceMessage reply that
 * CoordinatorMessageHandler hands to the report window. Refresh asks the server again with the
 * last reply's action.
 */
public abstract class CoordinatorReport extends ResponseRowsReport {

    protected final CoordinatorMessageHandler handler;
    private Message lastReply;

    protected CoordinatorReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view, String title, String... columns) {
        super(ClientDataCache.getInstance(), view, title, columns);
        this.handler = handler;
    }

    /** The data rows of the reply, shown in the table. */
    @Override
    public void onMessage(Message message) {
        Vector data = null;
        if (message instanceof CoordinatorMessage) {
            data = ((CoordinatorMessage) message).getData();
        } else if (message instanceof ServiceMessage) {
            data = ((ServiceMessage) message).getData();
        } else {
            return;
        }
        lastReply = message;
        rows = data != null ? data : new Vector();
        view.getTable().setRows(rows);
    }

    /** Asks the server again for the report's rows (the last reply's action); shows the rows held before any reply. */
    @Override
    public void refreshTable() {
        if (lastReply == null) {
            super.refreshTable();
            return;
        }
        Message request;
        if (lastReply instanceof CoordinatorMessage) {
            CoordinatorMessage m = new CoordinatorMessage();
            m.setAction(((CoordinatorMessage) lastReply).getAction());
            request = m;
        } else {
            ServiceMessage m = new ServiceMessage();
            m.setAction(((ServiceMessage) lastReply).getAction());
            request = m;
        }
        request.setMsg_key(lastReply.getMsg_key());
        handler.sendMessage(request);
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }
}
