package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * The order register's advance window (004 OrderReport "Advance Payment" / "Advance Receipt":
 * getInstance, setAction("Advance_Payment" / "Advance_Receipt"), setOrders(the selected order row)).
 * Its form and the request it sends are not in the program; it
 * is a plain window holding only the members its callers call. Callers only create it and set it
 * up: getInstance shows it (not modal, so the setters that follow fill it).
 */
public final class AdvanceDialog extends JDialog {

    private static AdvanceDialog instance;
    private String action;
    private Vector orders = new Vector();

    private AdvanceDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Advance", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    public static AdvanceDialog getInstance() {
        if (instance == null || !instance.isDisplayable()) {
            instance = new AdvanceDialog();
            instance.setLocation(ClientUtils.centerInScreen(instance.getSize()));
        }
        instance.setVisible(true);
        return instance;
    }

    /** "Advance_Payment" or "Advance_Receipt" (the two menu items). */
    public final void setAction(String action) {
        this.action = action;
        setTitle(action != null && action.equals("Advance_Payment") ? "Advance Payment" : "Advance Receipt");
    }

    /** The selected order rows (OrderItem). */
    public final void setOrders(Vector orders) {
        this.orders = orders == null ? new Vector() : orders;
    }
}
