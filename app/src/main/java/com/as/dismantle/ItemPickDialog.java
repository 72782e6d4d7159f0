/*
 * A non-modal search dialog whose subclass decides how a search reaches the server. Search and
 * Enter in the text box both call search with the trimmed text, the server's reply is later passed
 * to showRows, and the table shows the rows as ItemLine values. Add passes the selected lines to
 * the panel's addSaleItems. Close only hides the dialog, so the rows stay for the next opening.
 */
package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ItemLine;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

/** A search box and the stock lines the server found; the chosen lines are added to the sale. */
abstract class ItemPickDialog extends JDialog {

    private static final String[] COLUMNS = {"Stock No", "Serial No", "Description", "Qty", "Price"};

    final InvoicePanel panel;
    final JTextField searchField = new JTextField(20);
    /**
     * showRows replaces this list rather than clearing it; the table model casts every element to
     * ItemLine, so it must hold only ItemLine objects.
     */
    Vector rows = new Vector();

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int col) {
            return COLUMNS[col];
        }

        public Object getValueAt(int row, int col) {
            ItemLine line = (ItemLine) rows.elementAt(row);
            switch (col) {
                case 0: return line.getStockNo();
                case 1: return line.getSerialNo();
                case 2: return line.getDescription();
                case 3: return line.getQuantity();
                // Column 4 and any higher index fall through to the price.
                default: return line.getPrice();
            }
        }
    };

    final JTable table = new JTable(model);

    ItemPickDialog(InvoicePanel panel, String title, String searchLabel) {
        // Non-modal, so the search request can go out and its reply arrive while the dialog stays
        // open.
        super(ClientDataCache.getInstance().getFrame(), title, false);
        this.panel = panel;
        JPanel search = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton find = new JButton("Search");
        find.addActionListener(e -> search(searchField.getText().trim()));
        searchField.addActionListener(e -> search(searchField.getText().trim()));
        search.add(new JLabel(searchLabel));
        search.add(searchField);
        search.add(find);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton add = new JButton("Add");
        JButton close = new JButton("Close");
        add.addActionListener(e -> addSelected());
        close.addActionListener(e -> setVisible(false));
        buttons.add(add);
        buttons.add(close);
        getContentPane().add(search, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(640, 400);
    }

    /** Asks the server for the lines matching the text. */
    abstract void search(String text);

    /** Shows the lines found. */
    final void showRows(Vector lines) {
        // A null reply becomes an empty list, so getRowCount never fails.
        rows = lines == null ? new Vector() : lines;
        // Without this notification the table keeps showing the old rows.
        model.fireTableDataChanged();
    }

    private void addSelected() {
        Vector selected = new Vector();
        for (int row : table.getSelectedRows()) {
            // convertRowIndexToModel maps a view row back to an index in rows; with no sorter set
            // the two are equal.
            selected.add(rows.elementAt(table.convertRowIndexToModel(row)));
        }
        // Add with nothing selected does nothing.
        if (!selected.isEmpty()) {
            panel.addSaleItems(selected);
        }
    }
}
