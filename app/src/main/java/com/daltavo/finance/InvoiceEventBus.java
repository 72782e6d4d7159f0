package com.daltavo.finance;

import com.as.client.asui.common.EventNotifier;

/**
 * Hands rows of a GST report to whoever listens for an event type (Gstr2CompareReport publishes
 * the row chosen for "Modify Invoice No" as "INV_CHANGE"). The listeners are EventNotifier's,
 * subscribed under the event type.
 */
public final class InvoiceEventBus {

    private static InvoiceEventBus instance;

    private String eventType;

    public static InvoiceEventBus getInstance() {
        if (instance == null) {
            instance = new InvoiceEventBus();
        }
        return instance;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void publish(Object rows) {
        EventNotifier.getInstance().publish(eventType, rows);
    }
}
