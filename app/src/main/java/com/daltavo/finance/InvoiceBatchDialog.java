package com.daltavo.finance;

import java.util.Vector;

/**
 * AccountStatement's name of the registers' "Modify Account" window (DialogFactory.getModifyDialog,
 * the window SaleInvoiceTable and PurchaseRegisterModel open for their invoices), under the
 * one-letter names the statement's "modify invoices" action calls: a("Modify"), b("S"/"I"), a(ids).
 */
public class InvoiceBatchDialog extends ModifyAccountDialog {

    /** = setAction. */
    public final void a(String action) {
        setAction(action);
    }

    /** = setVoucherType ("S" sale, "I" purchase invoices). */
    public final void b(String voucherType) {
        setVoucherType(voucherType);
    }

    /** = setRows (the invoice ids). */
    public final void a(Vector ids) {
        setRows(ids);
    }
}
