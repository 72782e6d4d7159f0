package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to the KOT popup item; a click opens or activates the KOT window for the first selected
 * table.
 */
final class TableListReportKotListener implements ActionListener {
    /** reference var for the report */
    private TableListReport report;

    /**
     * creates a new listener
     * 
     * @param report
     */
    TableListReportKotListener(TableListReport report) {
        this.report = report;
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.report.openKotWindow();
    }

}
