package com.daltavo.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;

/**
 * The e-way bill integration window. Its form is not in the program: the finance dispatcher only
 * opens it (the "EWAY_BILL_INTEGRATION" reply: getInstance(context), setVisible) and no file shows
 * its fields, so this is a plain window holding only that (one open instance, cleared once the
 * window closes).
 * Evidence for its owner: 039 PurchaseOrderPrinter.printEwayBillOrder(parameters) prints the
 * "EwayBillIntegrationOrder" form and has no caller; the parameters the form fills are not shown.
 */
public final class EwayBillDialog extends JDialog {

    private static EwayBillDialog instance = null;

    /** The open window, made when none is open; context = the finance context that opens it. */
    public static EwayBillDialog getInstance(ModuleHandler context) {
        if (instance == null) {
            instance = new EwayBillDialog();
        }
        return instance;
    }

    private EwayBillDialog() {
        super(ClientDataCache.getInstance().getFrame(), "E Way Bill Integration", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                EwayBillDialog.instance = null;
            }
        });
    }
}
