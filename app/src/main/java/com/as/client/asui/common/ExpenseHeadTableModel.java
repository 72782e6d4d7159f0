/*
 * Presents a scheme's SchemeBudgetMessage rows through the AdjustmentListModel lookup interface,
 * with two columns: expense head and budget amount. getRows and findRow both take their rows
 * through CompletionUiManager.getFlaggedSource. When withAll is set, getValueAt answers row 0 with
 * "All" itself and findRow skips index 0. setRows, or refresh with a non-null source, replaces the
 * rows vector.
 */
package com.as.client.asui.common;

import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.RowSorter;

/**
 * Lookup table of a scheme's expense heads (SchemeBudgetMessage rows of the scheme detail reply,
 * fund scheme vouchers); a row is found by its expense head.
 */
final class ExpenseHeadTableModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    private Vector<SchemeBudgetMessage> rows;

    ExpenseHeadTableModel(CompletionUiManager owner, Vector rows) {
        this.owner = owner;
        // A null vector becomes an empty one, so lookups start from an empty list instead of null.
        this.rows = rows == null ? new Vector() : rows;
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final String[] getColumnNames() {
        String columNames[] = {"Expense Head", "Budget"};
        return columNames;
    }

    @Override
    public final Class getColumnClass(int column) {
        // column must be 0 or 1; any other index throws ArrayIndexOutOfBoundsException.
        Class types[] = {String.class, java.math.BigDecimal.class};
        return types[column];
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        // With withAll, row 0 is the All entry: column 0 shows "All" and the other column shows
        // null, without reading the rows.
        if (withAll && row == 0) {
            if (col == 0) {
                return "All";
            } else
                return null;
        }
        // Indexes the same vector getRows returns for the same withAll flag.
        SchemeBudgetMessage i = (SchemeBudgetMessage) getRows(withAll).elementAt(row);
        switch (col) {
            case 0:
                return String.valueOf(i.getExpenseHead());
            case 1:
                return i.getBudgetAmount();
        }
        // A column past 1 yields an empty string instead of null.
        return "";
    }

    @Override
    public final Vector getRows(boolean withAll) {
        return CompletionUiManager.getFlaggedSource(owner, rows, withAll);
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String text, boolean withAll) {
        // "all" in any case matches the All entry only when withAll is set; otherwise it is
        // searched as an ordinary head.
        if (text.toLowerCase().equals("all") && withAll) {
            return "All";
        }
        Vector sortedRows = CompletionUiManager.getFlaggedSource(owner, this.rows, withAll);
        // The first head equal to text ignoring case is returned, e.g. "salary" finds "Salary"; if
        // nothing matches, the result is null.
        for (int i = withAll ? 1 : 0; i < sortedRows.size(); i++) {
            if (text.equalsIgnoreCase(String.valueOf(((SchemeBudgetMessage) sortedRows.elementAt(i)).getExpenseHead()))) {
                return sortedRows.elementAt(i);
            }
        }
        return null;
    }

    @Override
    public final void adjustLayout(JTable table, boolean createItrator) {
    }

    @Override
    public final void sortByColumn(JTable table) {
        // The table must have a row sorter set; each call toggles column 0 between ascending and
        // descending.
        RowSorter sorter = table.getRowSorter();
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Fund Expense Head";
    }

    /**
     * A null source keeps the current heads; filter and withAll are not used here.
     */
    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter, boolean withAll) {
        // a new scheme detail reply replaces the heads
        if (source != null) {
            this.rows = source;
        }
    }
}
