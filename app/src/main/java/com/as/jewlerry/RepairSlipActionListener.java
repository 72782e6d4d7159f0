/*
 * Handles the popup-menu commands of the repair slip report table, matching the trimmed action
 * command without regard to case. "Assign Worker" hands the selected records to the shared
 * JewelReportController and shows its ASSIGN_WORKER view. "Print" passes the selected records to a
 * RepairSlipPrinter. "Delete Slip" sends a DELETE_REPAIR_SLIP request through the report's
 * controller. The table, frame and controller are all read through the RepairSlipReportModel given
 * at construction.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.RepairSlip;
import com.as.common.messages.RequestMessage;
import com.as.jewelprint.RepairSlipPrinter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class RepairSlipActionListener implements ActionListener {

    private RepairSlipReportModel report;

    RepairSlipActionListener(RepairSlipReportModel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A null command is ignored, and any command other than the three below falls through
        // every branch doing nothing.
        if (e.getActionCommand() != null) {
            if (e.getActionCommand().trim().equalsIgnoreCase("Assign Worker")) {
                // getSelectedRow is negative when nothing is selected, which is the only case that
                // shows the warning; otherwise every selected record is passed on.
                if (report.tableHost.getReportTable().getSelectedRow() >= 0) {
                    final Vector items = report.tableHost.getReportTable().getSelectedRecords();
                    final JewelReportController reportController = JewelReportController.getInstance();
                    reportController.setItems(items);
                    reportController.show("ASSIGN_WORKER");
                } else {
                    MessageDialogs.showMessage(report.controller.getFrame(), "Please select a single row.");
                }
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Print")) {
                if (report.tableHost.getReportTable().getSelectedRow() >= 0) {
                    final Vector items = report.tableHost.getReportTable().getSelectedRecords();
                    final RepairSlipPrinter printPreview = new RepairSlipPrinter(items);
                    printPreview.print();
                } else {
                    MessageDialogs.showMessage(report.controller.getFrame(), "Please select a single row.");
                }
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Delete Slip")) {
                // Delete tests the selected-record list instead of the row index, and only the
                // first selected slip is deleted even when several are selected.
                final Vector items = report.tableHost.getReportTable().getSelectedRecords();
                if (!items.isEmpty()) {
                    final RepairSlip slip = (RepairSlip) items.firstElement();
                    final Vector ids = new Vector();
                    // The slip id, boxed as a Long, is the request's only parameter.
                    ids.add(Long.valueOf(slip.getId()));
                    final RequestMessage requestMessage = new RequestMessage();
                    requestMessage.setParameters(ids);
                    requestMessage.setRequestType("DELETE_REPAIR_SLIP");
                    requestMessage.setModuleName("JEWEL");
                    report.controller.sendMessage(requestMessage);
                } else {
                    MessageDialogs.showMessage(report.controller.getFrame(), "Please select a single row.");
                }
            }
        }
    }
}
