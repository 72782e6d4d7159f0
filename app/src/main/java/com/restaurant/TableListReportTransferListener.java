package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to the "Table Transfer" popup item; a click sends REST_TRANSFER_HOTEL for the first
 * selected table.
 */
final class TableListReportTransferListener implements ActionListener {
    /** reference var for the report */
    private TableListReport report;

    /**
     * creates a new listener
     * 
     * @param report
     */
    TableListReportTransferListener(TableListReport report) {
        this.report = report;
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.report.transferTable();
    }

}
