package com.as.client.asui.common;

import com.as.common.InvoiceLine2;

import java.util.Vector;

/**
 * The SMS of sale register rows under the name 004 SaleInvoiceTable calls (delivery SMS 83,
 * despatch SMS 82 after a despatch change, acceptance SMS 4): NotificationMessages'
 * sendEntryMessage / sendEntryMessages, which build the text of the row's book type and send it to
 * the party's numbers when messaging is on.
 */
public final class SmsSender {

    private static final SmsSender instance = new SmsSender();

    private SmsSender() {
    }

    public static SmsSender getInstance() {
        return instance;
    }

    /** = NotificationMessages.sendEntryMessage (the SMS of this mode for one row). */
    public void send(InvoiceLine2 row, int mode) {
        NotificationMessages.getInstance().sendEntryMessage(row, mode);
    }

    /** = NotificationMessages.sendEntryMessages (the rows' SMS). */
    public void sendAll(Vector rows, int mode) {
        NotificationMessages.getInstance().sendEntryMessages(rows, mode);
    }
}
