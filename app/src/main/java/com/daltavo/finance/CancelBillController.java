package com.daltavo.finance;

/** The sale register's name of the e-invoice cancel dialog (SaleInvoiceTable). */
public final class CancelBillController extends EInvoiceCancelDialog {

    private static CancelBillController instance;

    private CancelBillController() {
    }

    public static synchronized CancelBillController getInstance() {
        if (instance == null) {
            instance = new CancelBillController();
        }
        return instance;
    }
}
