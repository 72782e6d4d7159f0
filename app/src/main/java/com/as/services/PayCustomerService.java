package com.as.services;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import com.as.client.asui.common.ReplyRowsDialog;
import com.as.common.messages.SupportExecutive;

/**
 * The customer payment window (COLLECT_PAYMENT replies 1290/1291): it shows the rows the server
 * sends for its mode (GET_PENDING_OTHER_INTE: the pending integrations, OTHER_INTEGRATION: the
 * integrations) and the pay customers added (ADD_PAY_CUSTOMER). Its input is held while a payment
 * is sent and enabled again when the payment failed; a payment entered closes it.
 */
public final class PayCustomerService extends ReplyRowsDialog {

    private static PayCustomerService instance;

    private String mode;

    public static synchronized PayCustomerService getInstance() {
        if (instance == null) {
            instance = new PayCustomerService();
        }
        return instance;
    }

    private PayCustomerService() {
        super("Pay Customer");
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /** Shows the pending integrations of the reply. */
    public void setPending(Vector rows) {
        setRows(rows);
        setVisible(true);
    }

    /** Shows the integrations of the reply. */
    public void setIntegrations(Vector rows) {
        setRows(rows);
        setVisible(true);
    }

    /** A pay customer the server added joins the rows shown. */
    public void addPayCustomer(SupportExecutive customer) {
        Vector rows = getRows() == null ? new Vector() : new Vector(getRows());
        rows.add(customer);
        setRows(rows);
    }

    public void setInputEnabled(boolean enabled) {
        setTreeEnabled(getContentPane(), enabled);
    }

    private static void setTreeEnabled(Component component, boolean enabled) {
        component.setEnabled(enabled);
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++) {
                setTreeEnabled(children[i], enabled);
            }
        }
    }
}
