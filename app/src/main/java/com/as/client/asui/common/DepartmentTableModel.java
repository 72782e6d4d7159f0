/*
 * Presents SchemeRef rows as a two-column lookup of department name and contact number. Unlike the
 * models that flag once, it keeps the unflagged list in rows and calls
 * CompletionUiManager.getFlaggedSource inside getRows, getValueAt and findRow. As a result, the
 * withAll of each call decides whether row 0 is the "All" placeholder. refresh with a matching
 * filter title puts back the list given at construction, undoing any setRows.
 */
package com.as.client.asui.common;

import com.as.common.SchemeRef;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

/**
 * Lookup table of departments built on SchemeRef rows; its title is "Fund Department".
 */
final class DepartmentTableModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    private Vector<SchemeRef> rows;
    private Vector baseRows;

    DepartmentTableModel(CompletionUiManager owner, Vector rows) {
        this.owner =owner;
        this.rows=rows;
        // Keeps the constructor's list so refresh can restore it after setRows replaces rows.
        this.baseRows =this.rows;
    }

    @Override
    public final int getColumnCount() {
        // Column count for the department name and contact number columns.
        return 2;
    }

    @Override
    public final String[] getColumnNames() {
        String columNames[] = {"Department Name", "Contact No."};
        return columNames;
    }

    @Override
    public final Class getColumnClass(int column) {
        Class types[] = {String.class, String.class};
        return types[column];
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        if (withAll && row == 0) {
            if (col == 0) {
                return "All";
            } else
                return null;
        }
        // The row indexes the list flagged for this call, so with the flag set row 1 is the first
        // SchemeRef.
        SchemeRef i = (SchemeRef) getRows(withAll).elementAt(row);
        switch (col) {
            case 0:
                return i.getDepartmentName();

            case 1:
                return i.getContactNo();

        }
        // Columns other than 0 and 1 give an empty string.
        return "";
    }

    @Override
    public final Vector getRows(boolean withAll) {
        // Flags on every call, so the result follows the withAll passed each time.
        return CompletionUiManager.getFlaggedSource(owner, rows, withAll);
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String text, boolean withAll) {
        if (text.toLowerCase().equals("all") && withAll) {
            return "All";
        }
        Vector sortedRows=CompletionUiManager.getFlaggedSource(owner,this.rows,withAll);
        // Starting at 1 when flagged skips the placeholder, so "All" is only reachable through the
        // check above.
        for (int i = withAll ? 1 : 0; i < sortedRows.size(); i++) {
            // Match is on department name, case-insensitively; a null name never matches.
            if (text.equalsIgnoreCase(((SchemeRef)sortedRows.elementAt(i)).getDepartmentName())) {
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
        // Toggles the department name column's sort order.
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        // refresh matches this title against the filter model's title.
        return "Fund Department";
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter, boolean withAll) {
        LookupField f = (LookupField) filter;
        AdjustmentListModel info = f.getModel();
        String valueType= info.getTitle();
        // Unlike the other models this restores its own stored full list as the source rather than
        // reading a cache.
        if(valueType.equals("Fund Department")){
            Vector all=baseRows;
            this.rows=all;
        }
    }

}
