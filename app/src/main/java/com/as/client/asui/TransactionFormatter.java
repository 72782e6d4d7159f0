package com.as.client.asui;

import com.as.common.messages.TransactionRecord;

/**
 * One line of the coordinator's unallocated-invoice list: "<transaction id># Inv: <invoice text>"
 * (the invoice text is the record's key, invoice number and date).
 */
public final class TransactionFormatter {

    private TransactionFormatter() {
    }

    public static String format(TransactionRecord record) {
        return record.getId() + "# Inv: " + record.getKey();
    }
}
