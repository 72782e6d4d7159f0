package com.as.interfaces;

import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.LedgerAccount;

/**
 * Entry window told of ledger changes and of the invoice info the server sends for its key.
 */
public interface ClientDataListener {

    void updateLedgerList(LedgerAccount ledger);

    void setInvoiceInfo(InvoiceInfo info);

    void setKey(String key);
}
