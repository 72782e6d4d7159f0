/*
 * Handles the popup menu of the bill report model. "Show Detail" sends a copy of the current
 * report request narrowed to the selected bill, leaving the model's own request unchanged. "Modify
 * Due Date" opens the session helper's date dialog in "Modify_Date" mode, prefilled with the
 * selected line and its due date. Both need a selected row, whose index is used against the
 * model's bills vector.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.BillLine;
import com.as.common.messages.ReportRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class BillReportActionListener
        implements ActionListener {
    private BillReportTableModel owner;

    BillReportActionListener(BillReportTableModel model) {
        this.owner = model;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JMenuItem) {
            JMenuItem item = (JMenuItem) e.getSource();
            if (item.getText().equalsIgnoreCase("Show Detail")) {
                if (this.owner.view.getTable().getSelectedRow() >= 0) {
                    BillLine billLine = (BillLine) this.owner.bills.elementAt(this.owner.view.getTable().getSelectedRow());
                    // detail report of the selected bill, based on a copy of the current request
                    ReportRequest copy = ClientUtils.cloneObject(this.owner.report);
                    // Filtering on the bill's id narrows the detail report to that one bill.
                    copy.setFilterId(billLine.getId());
                    copy.setReportName("GENERATED_BILL");
                    ClientDataCache.getInstance().sendRequest(copy);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a single row first");
                }
            } else if (item.getText().equalsIgnoreCase("Modify Due Date")) {
                if (this.owner.view.getTable().getSelectedRow() >= 0) {
                    BillLine bln = (BillLine) this.owner.bills.elementAt(this.owner.view.getTable().getSelectedRow());
                    DateRangeDialog dlog = this.owner.session.getHelper().getDateDialog(true);
                    dlog.setMode("Modify_Date");
                    // The dialog receives the whole line plus its current due date as the starting
                    // value; whatever is saved is handled by the dialog.
                    dlog.setEntry(bln);
                    dlog.setFromDate(bln.getDueDate());
                    dlog.setLocation(ClientUtils.centerInScreen(dlog.getSize()));
                    dlog.setTitle("Date Dialog");
                    dlog.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a single row first");
                }
            }
        }
    }
}
