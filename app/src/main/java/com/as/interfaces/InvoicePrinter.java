package com.as.interfaces;

import com.as.common.messages.Invoice;

/**
 * Callbacks of the invoice printer.
 */
public interface InvoicePrinter {

    void print(Invoice arg0, boolean arg1, boolean arg2);
}
