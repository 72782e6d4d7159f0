/*
 * Handles the report's "In Active" popup item. It gathers every table row whose account id is
 * positive and sends them as one RecordBatchMessage with request type INACTIVE_RECOVERY and module
 * BANKER through the view's controller. The batch is built and sent even when no row qualifies.
 */
package com.as.banker;

import com.as.common.RecoveryRecord;
import com.as.common.messages.RecordBatchMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class InactiveRecoveryListener implements ActionListener {

    private RecoveryReportView view;

    InactiveRecoveryListener(RecoveryReportView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        RecoveryReportView lview = view;
        Vector recoveries = new Vector();
        Vector newrows = lview.table.getTable().getRows();
        for (int i = 0; i < newrows.size(); i++) {
            RecoveryRecord obj = (RecoveryRecord) newrows.elementAt(i);
            // Rows with an account id of zero or less are left out of the batch.
            if (obj.getAccountId() > 0) {
                recoveries.add(obj);
            }
        }
        RecordBatchMessage req = new RecordBatchMessage();
        req.setRecords(recoveries);
        req.setRequestType("INACTIVE_RECOVERY");
        req.setModuleName("BANKER");
        lview.controller.send(req);

    }
}
