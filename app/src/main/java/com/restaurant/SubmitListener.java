/*
 * Builds and sends one ChallanMessage from the panel. It requires a chosen process and at least
 * one line, maps the process name to its id, resolves the party from issuedToField and passes the
 * panel's issuedItems Vector itself as the items. Most other ids are sent as 0, and Submit is
 * disabled just before sending.
 */
package com.restaurant;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ChallanMessage;
import com.as.common.messages.ProcessInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

final class SubmitListener implements java.awt.event.ActionListener {

    private ChallanIssuePanel panel;

    SubmitListener(ChallanIssuePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        panel.submitButton.requestFocus();
        long processNumber = 0;
        if ((panel.processField.getSelectedText().isEmpty())) {
            MessageDialogs.showMessage(panel, "Process not defined.");
            return;
        }
        // Every record is compared and the last name match wins; with no match the id stays 0.
        for (int i = 0; i < panel.processList.size(); i++) {
            ProcessInfo process = (ProcessInfo) panel.processList.elementAt(i);
            if (process.getName().equals(panel.processField.getSelectedText())) {
                processNumber = process.getId();
            }
        }

        java.util.Vector issuedItems = panel.issuedItems;
        if ((issuedItems == null) || (issuedItems.size() == 0)) {
            MessageDialogs.showMessage(panel.topComponent,
                    "There is no issued items against this challan");
            panel.challanField.requestFocus();
            panel.challanField.textField.selectAll();
            return;
        }
        ChallanMessage excise = new ChallanMessage();
        excise.setChallanId(0);
        excise.setChallanNo(0);
        excise.setOrderId(0);
        excise.setInvoiceId(0);
        excise.setProcessId(processNumber);
        excise.setSupplierId(0);
        excise.setCustomerId(0);
        // The party is whatever controller.findParty returns for the Issued to / From text.
        excise.setPartyId(panel.controller.findParty(panel.issuedToField.getSelectedText()).getId());
        excise.setEmployeeId(0);
        excise.setItems(issuedItems);
        excise.setTransportId(0);
        excise.setTaxId(0);
        excise.setBranchId(0);
        excise.setNarration((String) null);
        excise.setReference(null);
        excise.setVehicleNo(null);
        // The three issue modes send challan type "A" with the issue flag set; every other mode
        // sends "B" and leaves the flag untouched here.
        if (panel.challanType.trim().equals("Issue") || panel.challanType.trim().equals("Jewl_Issue") || panel.challanType.trim().equals("Rest_Issue")) {
            excise.setIssue(false);
            excise.setChallanType("A");
            excise.setIssue(true);
        } else {
            excise.setChallanType("B");
        }
        excise.setEntryType("J");
        excise.setReceiptId(0);
        Calendar cal = Calendar.getInstance();
        // Date.getYear counts from 1900, hence the + 1900; month and day pass through unchanged
        // because GregorianCalendar also numbers months from 0.
        Date date = panel.dateField.getDate();
        // picked date combined with the current time of day
        GregorianCalendar call = new GregorianCalendar(date.getYear() + 1900, date.getMonth(),
                date.getDate(), cal.getTime().getHours(), cal.getTime().getMinutes(),
                cal.getTime().getSeconds());
        excise.setDate(call.getTime());
        // Disabled before sending so a second click cannot resend the same lines; clearForm or the
        // next accepted line enables it again.
        panel.submitButton.setEnabled(false);
        excise.setModuleName("REST");
        panel.controller.send(excise);
    }
}
