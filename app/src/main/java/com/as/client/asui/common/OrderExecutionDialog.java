package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The dashboard's list dialog: what the callers show is a dialog opened for the received order executions
 * (kind null) or for the CRM users (kind "crm_user"), listing the rows it is given.
 */
final class OrderExecutionDialog extends JDialog {

    private final DefaultListModel rows = new DefaultListModel();

    private OrderExecutionDialog(String kind) {
        setTitle("crm_user".equals(kind) ? "CRM Users" : "Orders Execution");
        getContentPane().add(new JScrollPane(new JList(rows)));
        setSize(400, 300);
        setLocationRelativeTo(null);
    }

    static OrderExecutionDialog create(ClientDataCache context, String kind) {
        return new OrderExecutionDialog(kind);
    }

    void setOrders(Vector orders) {
        show(orders);
    }

    void setCrmUsers(Vector users) {
        show(users);
    }

    private void show(Vector list) {
        rows.clear();
        for (Object row : list)
            rows.addElement(row);
        setVisible(true);
    }
}
