package com.daltavo.finance;

/**
 * The sale register's name of the "Modify Account" window (SaleInvoiceTable:
 * DialogFactory.getModifyDialog): ModifyAccountDialog, no members of its own (the two registers'
 * modifyAccount are the same steps).
 */
public class VoucherModifyDialog extends ModifyAccountDialog {
}
