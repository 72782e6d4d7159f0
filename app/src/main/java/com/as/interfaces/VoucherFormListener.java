/*
 * Methods a voucher entry window implements so reply handling can push back invoice, ledger and
 * sale-book numbers, created sale or purchase documents, item quantities and server responses.
 */
package com.as.interfaces;

import com.as.common.Message;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.VoucherResponse;
import java.util.Vector;

/**
 * Voucher entry window: receives the voucher data the server sends back for it.
 */
public interface VoucherFormListener {

    void setInvoiceNo(long invoiceNo);

    void setLedgerId(long ledgerId);

    void setSaleBookId(long saleBookId);

    void setCreateSale(Invoice sale);

    void setCreatePurchase(InvoiceDocument invoice);

    void setQuantities(InvoiceDocument invoiceDoc, Vector itemInvoices);

    void refreshForm(ChequeFieldMessage sale);

    void setInvoiceInfo(InvoiceInfo info);

    void setResponse(VoucherResponse response);

    /**
     * Overloads the VoucherResponse form; the argument's static type picks which one runs.
     */
    void setResponse(Message response);

    void setUKey(String key);

    void DIFailed();
}
