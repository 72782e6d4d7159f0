/*
 * Backs the return slip's table with a list of slip lines. It reads item, quantity, balance and
 * return quantity from whichever line type each row holds, and writes edits back into the return
 * quantity. Column names and column count are set separately, each firing a structure change, so a
 * caller sets both before the table shows correctly. Rows are added one at a time or cleared
 * together.
 */
package com.as.jobwork;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.InwardSlipItem;
import com.as.common.OutwardSlipItem;
import com.as.common.messages.ItemRecord;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Lines of the return slip: item, quantity, balance and the return quantity, which is the one
 * editable column. Rows are the chosen slip's InwardSlipItem or OutwardSlipItem lines.
 */
final class SlipTableModel extends AbstractTableModel {

    private final ReturnSlipPanel panel;
    private final byte mode;
    Vector items = new Vector();
    private String[] columnNames = new String[0];
    private int columnCount;

    SlipTableModel(ReturnSlipPanel panel, byte mode) {
        this.panel = panel;
        this.mode = mode;
    }

    void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
        fireTableStructureChanged();
    }

    void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        fireTableStructureChanged();
    }

    void clearRows() {
        items.clear();
        fireTableDataChanged();
    }

    void addItem(Object item) {
        items.add(item);
        // The new row is always the last one, so its index is size minus one. For example, adding
        // a third item inserts row 2.
        fireTableRowsInserted(items.size() - 1, items.size() - 1);
    }

    @Override
    public int getRowCount() {
        return items.size();
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public String getColumnName(int column) {
        // A column count larger than the names array gives the extra columns a blank header
        // instead of an index error.
        return column < columnNames.length ? columnNames[column] : "";
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Column 3, the return quantity, is the only editable column, and setValueAt ignores
        // writes to any other column to match.
        return column == 3;
    }

    @Override
    public Object getValueAt(int row, int column) {
        Object line = items.elementAt(row);
        long itemId;
        BigDecimal quantity, balance, returnQty;
        // Any row that is not an InwardSlipItem is cast to OutwardSlipItem, so a row of another
        // type makes this read throw ClassCastException.
        if (line instanceof InwardSlipItem) {
            InwardSlipItem in = (InwardSlipItem) line;
            itemId = in.getItemId();
            quantity = in.getQuantity();
            balance = in.getBalanceQty();
            returnQty = in.getReturnQty();
        } else {
            OutwardSlipItem out = (OutwardSlipItem) line;
            itemId = out.getItemId();
            quantity = out.getQuantity();
            balance = out.getBalanceQty();
            returnQty = out.getReturnQty();
        }
        switch (column) {
            case 0:
                // The name is looked up through the panel's context on every read. An id with no
                // record shows as its number, for example "42".
                ItemRecord item = panel.context.getItemById(itemId);
                return item == null ? String.valueOf(itemId) : item.getName();
            case 1:
                return quantity;
            case 2:
                return balance;
            case 3:
                return returnQty;
            default:
                return "";
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        if (column != 3) {
            return;
        }
        // A null value is parsed as an empty string. The result is stored on the line object held
        // in items, so the edit changes the slip line itself and not a copy.
        BigDecimal returnQty = ValueFormatter.parseDecimal(value == null ? "" : value.toString());
        Object line = items.elementAt(row);
        if (line instanceof InwardSlipItem) {
            ((InwardSlipItem) line).setReturnQty(returnQty);
        } else {
            ((OutwardSlipItem) line).setReturnQty(returnQty);
        }
        fireTableCellUpdated(row, column);
    }
}
