/*
 * Supplies a three-column table of LocationNode rows (location, sub-location, module) to a lookup
 * component through the AdjustmentListModel interface. Row lists pass through
 * CompletionUiManager.applyAllOption with the owner. When showAll is on, index 0 acts as a
 * synthetic "All" row, so data rows are read from that flagged list. refresh replaces the rows
 * only when the calling field's model returns the same title as this model.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.LocationNode;
import com.as.interfaces.AdjustmentListModel;

final class LocationTableModel implements AdjustmentListModel {

    private Vector rows;
    private Vector sourceRows;
    private CompletionUiManager owner;

    LocationTableModel(CompletionUiManager view, Vector aSourceRows) {
        this.owner = view;
        this.sourceRows = aSourceRows;
        // rows starts as the same Vector object as sourceRows; setRows and refresh can later point
        // it at another list.
        this.rows = this.sourceRows;
    }

    @Override
    public final String[] getColumnNames() {
        String[] columnNames
                = {"Location", "Sub-Location", "Module"};
        return columnNames;
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        Class[] types
                = {String.class, String.class, String.class};
        return types[columnIndex];
    }

    @Override
    public final int getColumnCount() {
        return 3;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex,
            boolean showAll) {
        // The "All" row shows text only in the first column; every other column returns null.
        if (showAll && rowIndex == 0) {
            if (columnIndex == 0) {
                return "All";
            }
            return null;
        }

        // The index goes into the list returned by getRows, so with showAll it already counts the
        // leading entry.
        LocationNode item = (LocationNode) getRows(showAll).elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                return item.getLocation();
            case 1:
                return item.getSubLocation();
            case 2:
                return item.getModule();
            default:
                return "";
        }
    }

    @Override
    public final Vector getRows(boolean showAll) {
        return CompletionUiManager.applyAllOption(owner, rows, showAll);
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String value, boolean showAll) {
        // Only "all" is matched ignoring case. Any other value must equal getLocation exactly, and
        // the first match wins. A null value throws NullPointerException here.
        if (value.toLowerCase().equals("all") && showAll) {
            return "All";
        }
        Vector flaggedRows = CompletionUiManager.applyAllOption(owner, this.rows, showAll);
        int i = 0;
        // Starting at 1 skips index 0, which getValueAt also treats as the "All" row under
        // showAll.
        if (showAll) {
            i = 1;
        }
        for (; i < flaggedRows.size(); i++) {
            if (value.equals(((LocationNode) flaggedRows.
                    elementAt(i)).getLocation())) {
                return flaggedRows.elementAt(i);
            }
        }
        return null;
    }

    @Override
    public final void sortByColumn(JTable table) {
        RowSorter sorter = table.getRowSorter();
        // Each call flips the sort order of column 0, the location. A table without a RowSorter
        // throws NullPointerException.
        sorter.toggleSortOrder(0);
    }

    @Override
    public final void refresh(Vector rowsSelected,
            javax.swing.JComponent component, boolean showAll) {
        LookupField field = (LookupField) component;
        // The cast requires the component to be a LookupField. The rows are replaced only when
        // that field's model returns this model's title string.
        if (field.getModel().getTitle().equals("Bugzilla Tree Nodes")) {
            rows = CompletionUiManager.applyAllOption(owner, rowsSelected, showAll);
        }
    }

    @Override
    public final String getTitle() {
        return "Bugzilla Tree Nodes";
    }

    @Override
    public final void adjustLayout(JTable table, boolean showAll) {
        // do nothing
    }
}
