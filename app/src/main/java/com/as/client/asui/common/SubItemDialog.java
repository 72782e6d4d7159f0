package com.as.client.asui.common;

import com.as.common.AdjustmentItem;
import com.as.common.messages.Item;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Sub-item entry of a purchase line (WindowRegistry.getSubItemDialog; PurchaseInvoicePanel5 opens it when the
 * company keeps sub-items): one row per sub-item with quantity, rate and amount; OK hands the rows back to the
 * purchase panel's receiveData(rows, null), which derives the line rate and amount from their amounts.
 */
public final class SubItemDialog extends JDialog {

    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Sub Item", "Quantity", "Rate", "Amount"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 1 || column == 2;
        }
    };
    private final JTable table = new JTable(model);
    private Vector rows = new Vector();

    public SubItemDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Sub Items", true);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        okButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> setVisible(false));
        setSize(520, 300);
    }

    /** Rows of the line's sub-items; a row without its own quantity starts at the line quantity. */
    public void setData(Vector subItems, BigDecimal quantity, String itemName) {
        setTitle("Sub Items : " + itemName);
        rows = subItems;
        model.setRowCount(0);
        for (Object o : subItems) {
            AdjustmentItem sub = (AdjustmentItem) o;
            Item item = ClientDataCache.getInstance().getItemsById().get(Long.valueOf(sub.getSubItemId()));
            Object qty = sub.getQuantity() != null ? sub.getQuantity() : quantity;
            model.addRow(new Object[]{item == null ? sub.getSubItemId() : item.getName(), qty, sub.getRate(), sub.getAmount()});
        }
    }

    /** Amount = quantity x rate for each row; the rows go back to the purchase panel. */
    private void submit() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        for (int i = 0; i < rows.size(); i++) {
            AdjustmentItem sub = (AdjustmentItem) rows.elementAt(i);
            BigDecimal qty = ValueFormatter.parseDecimal(String.valueOf(model.getValueAt(i, 1)));
            BigDecimal rate = ValueFormatter.parseDecimal(String.valueOf(model.getValueAt(i, 2)));
            sub.setQuantity(qty);
            sub.setRate(rate);
            sub.setAmount(qty.multiply(rate).setScale(2, RoundingMode.HALF_UP));
        }
        setVisible(false);
        PurchaseTopComponent.findInstance().getEntryPanel().receiveData(rows, null);
    }
}
