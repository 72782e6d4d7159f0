package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to the "Set Status" popup item; a click calls showBillDialog, passing every selected table
 * ID to StatusDialog.
 */
final class TableListReportStatusListener implements ActionListener {

    /** reference var for the report */
    private TableListReport report;

    /**
     * creates a new listener
     * 
     * @param report
     */
    TableListReportStatusListener(TableListReport report) {
        this.report = report;
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.report.showBillDialog();
    }

}
