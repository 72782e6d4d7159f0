/*
 * Asks the server for today's service data for the table picked in the right-click dialog. Nothing
 * is sent when the table name has no booking.
 */
package com.restaurant;

import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.ServiceRequest;
import com.as.common.utils.AppHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

final class KotReportButtonListener implements ActionListener {
    private RightClickOptionsDialog dialog;

    KotReportButtonListener(RightClickOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (this.dialog.app.getBookingByName(RightClickOptionsDialog.extractTableName(this.dialog.selectedTable)) != null) {
            ServiceRequest request = new ServiceRequest();
            AppHelper.getInstance();
            // The window runs from the start of the current day to now, both converted to server
            // time, so a click at 15:30 covers the day from its start up to 15:30.
            request.setStartTime(ClientUtils.toServerTime(com.as.client.asui.common.ValueFormatter.startOfDay(new Date())));
            request.setEndTime(ClientUtils.toServerTime(new Date()));
            request.setTableId(this.dialog.app.getBookingByName(RightClickOptionsDialog.extractTableName(this.dialog.selectedTable)).getId());
            // Besides the time window and table id, the request carries a billing id of 0, an
            // unpaid flag, the REST module and a fixed message key.
            request.setBillingId(0L);
            request.setPaid(false);
            request.setModuleName("REST");
            request.setMsg_key("REST_SERVICE_DATA");
            this.dialog.app.sendRequest(request);
        }
    }
}
