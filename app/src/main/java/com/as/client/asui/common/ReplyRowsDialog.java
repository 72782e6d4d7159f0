package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * A modeless dialog that shows the rows of a server reply in a report table (columns as
 * ReplyRowsReport takes them from the rows). The dialogs the finance reply dispatcher opens with
 * a reply (setResponse) are built on it.
 */
public class ReplyRowsDialog extends JDialog {

    protected final AsuiReportPanelTopComponent host = new AsuiReportPanelTopComponent();
    private final ReplyRowsReport report;
    private Message response;

    public ReplyRowsDialog(String title) {
        super(ClientDataCache.getInstance().getFrame(), title, false);
        host.setDialog(this);
        report = new ReplyRowsReport(ClientDataCache.getInstance(), host, title) {
        };
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(host, BorderLayout.CENTER);
        setSize(820, 460);
        setLocationRelativeTo(getOwner());
    }

    /** Shows the rows of the reply. */
    public void setResponse(Message response) {
        this.response = response;
        report.onMessage(response);
    }

    public Message getResponse() {
        return response;
    }

    /** Shows the given rows (as the data of a reply). */
    public void setRows(Vector rows) {
        AttribRelRequest reply = new AttribRelRequest();
        reply.setData(rows);
        setResponse(reply);
    }

    /** The rows shown. */
    public Vector getRows() {
        return report.rows;
    }
}
