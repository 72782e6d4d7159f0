package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.VoucherTracker;

import java.awt.Dimension;
import java.awt.Point;

/**
 * The restaurant sale dialog as the 004 sale register names it (SaleInvoiceTable: a sale with a
 * restaurant amount, "Rest_Sale_Panel"). It is SaleInvoiceDialog, the one dialog the transaction
 * report and the restaurant lists open under that key.
 */
public interface RestSaleDialog {

    /** The one SaleInvoiceDialog. */
    static RestSaleDialog create(ClientDataCache session) {
        return SaleInvoiceDialog.getInstance(session);
    }

    /** The key of the panel the dialog is opened for. */
    void setAction(String panelKey);

    /** Shows the sale. */
    void setVoucher(VoucherTracker voucher);

    Dimension getSize();

    void setLocation(Point location);

    void setVisible(boolean visible);
}
