package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.EntryConverter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.EntryMessage;
import com.as.common.messages.MeetingMemberEntry;
import com.as.common.messages.PoolGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * Handles the "Process Entry" action for the report table, splitting rows by the sign of their
 * balance.
 */
final class ProcessEntryListener implements ActionListener {

    private PoolMeetingMembersDetailReport report;

    ProcessEntryListener(PoolMeetingMembersDetailReport report) {
        this.report = report;
    }

    /**
     * Sends the entries with a positive balance as a receipt message and the
     * entries with a negative balance as a payment message.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {

        // The command is compared case-insensitively, and any other command is ignored.
        if (evt.getActionCommand() != null && evt.getActionCommand().equalsIgnoreCase("Process Entry")) {
            // These are the rows set on the panel in onMessage, which may be empty.
            Vector data = report.parentView.getTablePanel().getData();
            Vector receiptVector = new Vector();
            Vector paymentVector = new Vector();
            boolean flag = false;
            for (int i = 0; i < data.size(); i++) {
                MeetingMemberEntry iss = (MeetingMemberEntry) data.elementAt(i);
                String name = "";
                if (iss.getGroupId() > 0) {
                    PoolGroup group = (PoolGroup) report.meetingService.getGroupsById().get(iss.getGroupId());
                    name = group.getGroupName();
                }
                // The group name is stored on the entry before EntryConverter.convert runs, so the
                // converted entry can carry it.
                iss.setOldName(name);

                //checking weather the entry is receipt or payment
                Boolean isReceipt = ValueFormatter.compare(iss.getBalanceAmount(), BigDecimal.ZERO) == 1 ? true :false;
                // A zero balance is neither a receipt nor a payment, so that row is not sent.
                Boolean isPayment = ValueFormatter.compare(iss.getBalanceAmount(), BigDecimal.ZERO)== -1 ? true :false;
                if (isReceipt) {
                    receiptVector.add(EntryConverter.convert(iss));
                } else if (isPayment) {
                    paymentVector.add(EntryConverter.convert(iss));
                }
            }

            
            // Each non-empty list goes as its own EntryMessage to the FIN module, and receipts are
            // sent before payments.
            if (receiptVector.size() > 0) {
                flag = true;//makeing flag true beacuse data is there for procesing                
                EntryMessage pmnyReceoptMessage = new EntryMessage();
                pmnyReceoptMessage.setEntries(receiptVector);//assiging the receipt vector to pmnyReceiptMessage
                pmnyReceoptMessage.setModuleName("FIN");
                pmnyReceoptMessage.setMsg_key("PMNY_ISSUE_TO_RECEIPT");
                ClientDataCache.getInstance().submitRequest(pmnyReceoptMessage);
            }
            if (paymentVector.size() > 0) {
                flag = true; //making flag true beacuse data is there for processing                
                EntryMessage pmnyPaymentMessage = new EntryMessage();
                pmnyPaymentMessage.setEntries(paymentVector);
                pmnyPaymentMessage.setModuleName("FIN");
                pmnyPaymentMessage.setMsg_key("PMNY_ISSUE_TO_PAYMENT");
                ClientDataCache.getInstance().submitRequest(pmnyPaymentMessage);
            }
            //flag is checking weather data is there for processing if data there then send message
            if (!flag) {
                // Reached when the table is empty or every balance is zero.
                MessageDialogs.showMessage(report.parentView, "No Data for Processing");
            }
        }
    }
}
