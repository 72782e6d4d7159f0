package com.as.finance;

import com.as.client.asui.common.ClientUtils;
import com.daltavo.finance.ModifyAccountDialog;

import java.util.Vector;

/**
 * The order register's action window (004 OrderReport: getInstance, setAction("ORDER_MODIFY_ACCOUNT"
 * / "SORDER"), setOrderIds, setOrderType). Its "Modify Account" mode is the registers' Modify
 * Account window for orders, so it is that window (ModifyAccountDialog): setOrderIds = setRows,
 * setOrderType ("SOM" sale orders, "POM" purchase orders) = setVoucherType. "SORDER" is the order
 * twin of the sale register's "SColl" (the finance context's 303 reply opens the "Order Report"
 * for it); the request it sends is not in the program, so it
 * holds only the members its callers call. Callers only create it and set it up: getInstance shows
 * it (not modal, so the setters that follow fill it).
 */
public final class OrderActionDialog extends ModifyAccountDialog {

    private static OrderActionDialog instance;

    private OrderActionDialog() {
        setModal(false);
        setTitle("Order Action");
    }

    public static OrderActionDialog getInstance() {
        if (instance == null || !instance.isDisplayable()) {
            instance = new OrderActionDialog();
            instance.setLocation(ClientUtils.centerInScreen(instance.getSize()));
        }
        instance.setVisible(true);
        return instance;
    }

    /** = setRows: the ids of the selected orders. */
    public final void setOrderIds(Vector orderIds) {
        setRows(orderIds);
    }

    /** = setVoucherType: the order type of the register ("SOM" / "POM"). */
    public final void setOrderType(String orderType) {
        setVoucherType(orderType);
    }
}
