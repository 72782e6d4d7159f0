package com.daltavo.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;

/**
 * The purchase order form window. Its form is not in the program: the finance dispatcher only
 * opens it (the "PURCHASE_ORDER_FORM" reply: getInstance(context), setVisible) and no file shows
 * its fields, so this is a plain window holding only that (one open instance, cleared once the
 * window closes).
 * Evidence for its owner: 039 PurchaseOrderPrinter.printForm(parameters, FlagRecord module/amount
 * rows) prints the "PurchaseOrderForm" and has no caller; the form's parameters and rows are not
 * shown.
 */
public final class PurchaseOrderFormDialog extends JDialog {

    private static PurchaseOrderFormDialog instance = null;

    /** The open window, made when none is open; context = the finance context that opens it. */
    public static PurchaseOrderFormDialog getInstance(ModuleHandler context) {
        if (instance == null) {
            instance = new PurchaseOrderFormDialog();
        }
        return instance;
    }

    private PurchaseOrderFormDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Purchase Order Form", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                PurchaseOrderFormDialog.instance = null;
            }
        });
    }
}
