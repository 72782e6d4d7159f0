package com.as.interfaces;

/**
 * Marker: table event handler; its implementers share no method, implemented by ChallanEntryPanel, ReceiptVoucherPanel.
 */
public interface TableEventHandler {
}
