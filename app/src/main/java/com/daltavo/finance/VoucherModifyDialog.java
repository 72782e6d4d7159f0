package com.daltavo.finance;

/**
 * The sale register's name of the "Modify Account" window (SaleInvoiceTable:
 * DialogFactory.getModifyDialog): ModifyAccountDialog, no members of its own (the two registers'
 * modifyAccount are the same steps). AccountStatement opens the same window as InvoiceBatchDialog.
 */
public class VoucherModifyDialog extends InvoiceBatchDialog {
}
