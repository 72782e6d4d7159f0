/*
 * Shows invoice lines as a modal, read-only table of item, quantity, rate and amount over the
 * session frame. setOrderTrans replaces the rows on each call. Close only hides the dialog, so one
 * instance can be filled and shown again.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.InvoiceLine;
import com.as.interfaces.InvoiceEntry;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The order transactions of the purchase window (PurchaseTopComponent.showOrderTranDialog): the
 * lines matched against pending orders (item, quantity, rate, amount), shown for the entry panel.
 */
public final class OrderTransDialog extends JDialog {

    private final InvoiceEntry controller;
    /**
     * The model starts with four columns and no rows. Returning false for every cell keeps the
     * table read-only, so values change only through setOrderTrans.
     */
    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Item", "Quantity", "Rate", "Amount"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    public OrderTransDialog(ClientDataCache session, InvoiceEntry controller) {
        super(session.getFrame(), "Order Transactions", true);
        this.controller = controller;
        JButton closeButton = new JButton("Close");
        // Hiding instead of disposing keeps the dialog and its model alive for the next
        // setOrderTrans and show.
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(560, 320);
    }

    public void setOrderTrans(Vector<InvoiceLine> lines) {
        // Clearing first makes repeated calls replace the rows rather than append to them. An
        // empty vector leaves an empty table.
        model.setRowCount(0);
        for (InvoiceLine line : lines) {
            model.addRow(new Object[]{line.getItemName(), line.getQuantity(), line.getRate(), line.getAmount()});
        }
    }
}
