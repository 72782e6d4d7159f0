/*
 * Keeps one lazily built GADA report window around an AsuiReportPanelTopComponent host and a
 * ReplyRowsReport bound to that host. Each message given to setResponse is passed straight to the
 * report's onMessage. The window is never persisted.
 */
package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;
import com.as.common.Message;

import java.awt.BorderLayout;

import org.openide.windows.TopComponent;

/** The GADA report window: one window that shows the rows of each GADA reply. */
public final class GadaReportComponent extends TopComponent {

    private static GadaReportComponent instance;

    private final AsuiReportPanelTopComponent host = new AsuiReportPanelTopComponent();
    private final ReplyRowsReport report;

    private GadaReportComponent() {
        setName("Gada Report");
        setDisplayName("Gada Report");
        host.setReportType("Gada Report");
        report = new ReplyRowsReport(ClientDataCache.getInstance(), host, "Gada Report") {
        };
        setLayout(new BorderLayout());
        add(host, BorderLayout.CENTER);
    }

    /**
     * Builds the window on the first call only. Nothing shown here clears the static instance, so
     * later calls return the same window even after it has been closed.
     */
    public static synchronized GadaReportComponent findInstance() {
        if (instance == null) {
            instance = new GadaReportComponent();
        }
        return instance;
    }

    public void setResponse(Message response) {
        report.onMessage(response);
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }
}
