/*
 * Shows one shared modal dialog listing items in a read-only three-column table. Callers get it
 * through getInstance, call setAction to pick the title, then call showItems to refill the table
 * and open the dialog.
 */
package com.as.client.asui.common;

import com.as.common.RateLine;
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
 * Alert listing items: PurchaseTopComponent shows with action "UNAVAILABLE_ITS" the rate lines
 * (item/type/style with purchase and sale rate) of the saved invoice that have no stored rate line.
 */
public final class ItemAlertDialog extends JDialog {

    /**
     * Created on the first getInstance call and kept, so later calls reuse the same dialog and
     * table model.
     */
    private static ItemAlertDialog instance;

    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Item", "Purchase Rate", "Sale Rate"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            // No cell is editable, so the table only displays rows.
            return false;
        }
    };
    private String action;

    private ItemAlertDialog() {
        // Passing true makes the dialog modal, so setVisible(true) blocks until the dialog is
        // hidden.
        super(ClientDataCache.getInstance().getFrame(), "Items", true);
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(520, 300);
    }

    public static ItemAlertDialog getInstance() {
        if (instance == null) {
            instance = new ItemAlertDialog();
        }
        return instance;
    }

    public void setAction(String action) {
        this.action = action;
        setTitle("UNAVAILABLE_ITS".equals(action) ? "Rate lines not defined" : "Items");
    }

    public void showItems(Vector items) {
        // Old rows are cleared first so that each call shows only the items it is given.
        model.setRowCount(0);
        for (Object o : items) {
            if (o instanceof RateLine) {
                RateLine rl = (RateLine) o;
                // A RateLine row shows the item described by its item, type and style ids, plus
                // its purchase and sale rates. Any other object fills only the first column.
                model.addRow(new Object[]{ClientDataCache.getInstance().getMenuState().itemDescription(rl.getItemId(), rl.getTypeId(), rl.getStyleId()),
                    rl.getPurchaseRate(), rl.getSaleRate()});
            } else {
                model.addRow(new Object[]{o, null, null});
            }
        }
        setLocationRelativeTo(getOwner());
        // Because the dialog is modal, showItems returns only after Close hides it.
        setVisible(true);
    }
}
