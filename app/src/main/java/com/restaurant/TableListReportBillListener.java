package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to the "Generate Bill" popup item; a click calls checkOutTable, sending TABLE_CHECK_OUT
 * for the first selected table.
 */
final class TableListReportBillListener implements ActionListener {

    /** reference var for the report */
    private TableListReport report;

    /**
     * creates a new listener
     * 
     * @param report
     */
    TableListReportBillListener(TableListReport report) {
        this.report = report;
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.report.checkOutTable();
    }

}
