package com.daltavo.finance;

import java.util.Vector;

/**
 * The registers' "Modify Account" window (DialogFactory.getModifyDialog,
 * the window SaleInvoiceTable and PurchaseRegisterModel open for their invoices), which the statement's
 * "modify invoices" action opens.
 */
public class InvoiceBatchDialog extends ModifyAccountDialog {
}
