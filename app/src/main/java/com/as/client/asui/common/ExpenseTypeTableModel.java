/*
 * Supplies a two-column lookup list of expense type messages, showing each one's type and remarks.
 * Every read goes through CompletionUiManager.getFlaggedSource with the caller's withAll flag.
 * When that flag is set, row 0 stands for an "All" choice rather than a message. refresh reloads
 * the rows from the application cache, but only when the filter field's model reports the same
 * title this class returns.
 */
package com.as.client.asui.common;

import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.interfaces.AdjustmentListModel;

import java.util.Collection;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

final class ExpenseTypeTableModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    private Vector<ExpenseTypeMessage> rows;
    /**
     * Set to the constructor's vector; setRows and refresh replace rows but leave this reference
     * unchanged.
     */
    private Vector baseRows;

    ExpenseTypeTableModel(CompletionUiManager owner, Vector rows) {
        this.owner =owner;
        this.rows=rows;
        this.baseRows =this.rows;
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final String[] getColumnNames() {
        String columNames[] = {"Type", "Remerks"};
        return columNames;
    }

    @Override
    public final Class getColumnClass(int column) {
        Class types[] = {String.class, String.class};
        return types[column];
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        // Under withAll, row 0 is the All entry: column 0 shows "All" and every other column is
        // null.
        if (withAll && row == 0) {
            if (col == 0) {
                return "All";
            } else
                return null;
        }
        ExpenseTypeMessage i = (ExpenseTypeMessage) getRows(withAll).elementAt(row);
        switch (col) {
            case 0:
                return i.getType();

            case 1:
                return i.getRemarks();

        }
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
        // "all" in any case resolves to the All marker only when withAll is set. The loop then
        // starts at index 1, so the All row is never cast and compared as a message.
        if (text.toLowerCase().equals("all") && withAll) {
            return "All";
        }
        Vector sortedRows=CompletionUiManager.getFlaggedSource(owner,this.rows,withAll);
        for (int i = withAll ? 1 : 0; i < sortedRows.size(); i++) {
            if (text.equalsIgnoreCase(((ExpenseTypeMessage)sortedRows.elementAt(i)).getType() + "")) {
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
        RowSorter sorter = table.getRowSorter();
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Expense Type";
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter, boolean withAll) {
        LookupField f = (LookupField) filter;
        AdjustmentListModel info = f.getModel();
        String valueType= info.getTitle();
        // Matches the "Expense Type" title from getTitle, so the reload runs only for a filter
        // bound to this kind of model. The source argument is not read.
        if(valueType.equals("Expense Type")){
            Collection all=AppCache.getInstance().getExpenseTypes().getAll();
            this.rows=CompletionUiManager.getFlaggedSource(owner, (Vector) all, withAll);
        }
    }

}
