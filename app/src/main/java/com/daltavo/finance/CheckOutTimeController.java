package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * The sale register's "Modify Check Out Time" window (004 SaleInvoiceTable: getInstance,
 * setVoucherIds(the selected voucher id)). No check-out time field, request or reply is in the
 * program, so this is a plain window holding only the members
 * its caller calls. getInstance shows it (not modal, so the setter that follows fills it).
 */
final class CheckOutTimeController extends JDialog {

    private static CheckOutTimeController instance;
    private Vector voucherIds = new Vector();

    private CheckOutTimeController() {
        super(ClientDataCache.getInstance().getFrame(), "Modify Check Out Time", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    static CheckOutTimeController getInstance() {
        if (instance == null || !instance.isDisplayable()) {
            instance = new CheckOutTimeController();
            instance.setLocation(ClientUtils.centerInScreen(instance.getSize()));
        }
        instance.setVisible(true);
        return instance;
    }

    /** The ids of the selected vouchers. */
    void setVoucherIds(Vector voucherIds) {
        this.voucherIds = voucherIds == null ? new Vector() : voucherIds;
    }
}
