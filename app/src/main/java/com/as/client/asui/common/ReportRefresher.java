package com.as.client.asui.common;

import javax.swing.SwingUtilities;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.Message;

/**
 * Redraws the open report windows of a kind after this client changed or deleted one of its
 * vouchers (the finance context's sale / purchase update and delete replies): every opened
 * AsuiReportPanelTopComponent whose report type names sales ("Sale") or purchases ("Purchase")
 * redraws its table (AsuiReportPanelTopComponent.refresh).
 */
public final class ReportRefresher {

    private ReportRefresher() {
    }

    /** A sale (or sale return) of this client was changed or deleted. */
    public static void refreshSales(Message response) {
        refreshReports("Sale");
    }

    /** A purchase of this client was changed or deleted. */
    public static void refreshPurchases(Message response) {
        refreshReports("Purchase");
    }

    /** Redraws the opened report windows whose report type contains the word. */
    static void refreshReports(final String kind) {
        SwingUtilities.invokeLater(() -> {
            for (TopComponent component : WindowManager.getDefault().getRegistry().getOpened()) {
                if (component instanceof AsuiReportPanelTopComponent) {
                    AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) component;
                    if (report.getReportType() != null && report.getReportType().contains(kind)) {
                        report.refresh();
                    }
                }
            }
        });
    }
}
