package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.SaleItem;
import com.as.common.messages.Item;
import com.as.interfaces.SaleDialogListener;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Grid for typing sale lines by hand (item name, quantity); OK hands the lines to the sale panel's
 * setManualDataEntry, which prices them at the item rate ("Manual Entry" button of SaleInvoicePanel6).
 */
public final class ManualTableEntry extends JDialog {

    private final java.util.function.Consumer<Vector> listener;
    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Item", "Quantity"}, 10);
    private final JTable table = new JTable(model);

    private ManualTableEntry(java.util.function.Consumer<Vector> listener) {
        super(ClientDataCache.getInstance().getFrame(), "Manual Entry", true);
        this.listener = listener;
        JButton addRowButton = new JButton("Add Row");
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(addRowButton);
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        addRowButton.addActionListener(e -> model.addRow(new Object[]{null, null}));
        okButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        pack();
        setLocationRelativeTo(getOwner());
    }

    public static void open(SaleDialogListener listener) {
        new ManualTableEntry(listener::setManualDataEntry).setVisible(true);
    }

    /** Same grid for the purchase panel (PurchaseInvoicePanel5's "Manual Entry"): lines go to its setManualData. */
    public static void open(com.as.interfaces.InvoiceEntry entry) {
        new ManualTableEntry(entry::setManualData).setVisible(true);
    }

    /** Same grid for SalesEntryPanel's "Manual Table Entry": lines go to its setManualEntries. */
    public static void open(com.as.interfaces.PrintHandler handler) {
        new ManualTableEntry(handler::setManualEntries).setVisible(true);
    }

    /** Same grid for SalesEntryPanel2's "Manual Entry": lines go to its pushManualEntries. */
    public static void openFor(com.as.interfaces.Printable printable) {
        new ManualTableEntry(printable::pushManualEntries).setVisible(true);
    }

    /** Rows with a known item and a quantity above zero become lines; an unknown item stops with a message. */
    private void submit() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        Vector<SaleItem> lines = new Vector<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            Object name = model.getValueAt(row, 0);
            if (name == null || name.toString().trim().isEmpty()) {
                continue;
            }
            Item item = ClientDataCache.getInstance().getItemsByCode().get(name.toString().trim());
            if (item == null) {
                MessageDialogs.showError(this, "Item " + name + " does not exist (row " + (row + 1) + ").");
                return;
            }
            Object qty = model.getValueAt(row, 1);
            BigDecimal quantity = ValueFormatter.parseDecimal(qty == null ? "" : qty.toString().trim());
            if (quantity == null || quantity.signum() <= 0) {
                continue;
            }
            SaleItem line = new SaleItem();
            line.setItemId(item.getId());
            line.setItemName(item.getName());
            line.setQuantity(quantity);
            lines.add(line);
        }
        dispose();
        if (!lines.isEmpty()) {
            listener.accept(lines);
        }
    }
}
