package com.as.client.asui.common;

import com.as.common.messages.InvoiceDocument;

/**
 * Party messages of saved documents. PurchaseTopComponent calls send(invoice, party contact, 5) after a
 * purchase is saved: the "invoice received" notice of NotificationMessages.
 */
public final class MessageSender {

    private MessageSender() {
    }

    public static void send(InvoiceDocument invoice, Object contact, int type) {
        NotificationMessages.getInstance().sendInvoiceReceivedMessage(invoice, "", type);
    }
}
