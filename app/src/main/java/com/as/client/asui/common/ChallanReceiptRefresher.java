package com.as.client.asui.common;

/**
 * Redraws the open challan report windows after a challan receipt was updated while the receipt
 * window was closed (the finance context's challan receipt reply): the opened report windows whose
 * report type names challans (see ReportRefresher).
 */
public final class ChallanReceiptRefresher {

    private ChallanReceiptRefresher() {
    }

    public static void refresh() {
        ReportRefresher.refreshReports("Challan");
    }
}
