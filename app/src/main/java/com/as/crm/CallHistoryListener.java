/*
 * Handles the "Call History" popup command for the missed-call report. It reads the first selected
 * row of that report's table. When the row holds a number and a matched customer account, it sends
 * a GET_LIVE_CALLER_HISTORY CRM request through the report's owner. It reaches the table, the
 * dialogs' parent and the owner through the package-visible reportView and owner fields of
 * MissedCallTableModel.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.CallRecord;
import com.as.common.messages.CrmEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.JMenuItem;

final class CallHistoryListener implements ActionListener {

    private MissedCallTableModel report;

    CallHistoryListener(MissedCallTableModel report) {
        this.report = report;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JMenuItem) {
            // Only a menu item whose trimmed command equals "Call History", ignoring case, acts;
            // other commands fall through silently.
            if (e.getActionCommand() != null && e.getActionCommand().trim().equalsIgnoreCase("Call History")) {
                if (report.reportView.getTablePanel().getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(report.reportView, "Please select Atleast one row");
                } else {
                    Vector selectedRows = report.reportView.getTablePanel().getSelectedRecords();
                    CallRecord call = (CallRecord) selectedRows.get(0);
                    // Rows whose number matched no known customer carry account id 0 from parsing,
                    // so they stop here with the same message.
                    if (call.getMobileNumber().equalsIgnoreCase("N/A") || call.getAccountId() <= 0) {
                        MessageDialogs.showMessage(report.reportView, "No Live Call");
                    } else {
                        CrmEvent callData = new CrmEvent();
                        callData.setRequestType("GET_LIVE_CALLER_HISTORY");
                        callData.setModuleName("CRM");
                        // The request covers the span from the cached working date up to today.
                        callData.setFromDate((java.sql.Date) ClientDataCache.getInstance().getWorkingDate());
                        ClientDataCache.getInstance().getValueParser();
                        callData.setToDate(ValueFormatter.toSqlDate(new Date()));
                        callData.setAccountId(call.getAccountId());
                        callData.setMobileNumber(((CallRecord) selectedRows.get(0)).getMobileNumber());
                        callData.setDataList(selectedRows);
                        report.owner.sendMessage(callData);
   
                    }
                }
            }
        }
    }
}
