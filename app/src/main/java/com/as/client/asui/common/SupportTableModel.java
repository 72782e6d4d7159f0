/*
 * Adapts a vector of ContactPerson objects to a three-column lookup table showing name, mobile and
 * email, with an optional leading "All" entry under showAll. The rows start as the constructor's
 * vector itself. getRows, findRow and refresh each run the current rows through
 * CompletionUiManager.applyAllOption with the owner, and index 0 of that result is treated as the
 * "All" placeholder. refresh updates the rows only for a field titled "Support Name", the same
 * title getTitle returns.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.ContactPerson;
import com.as.interfaces.AdjustmentListModel;

/**
 * Lookup model for support contacts, matched and sorted by name.
 */
final class SupportTableModel implements AdjustmentListModel {

    private Vector rows;
    private Vector sourceRows;
    private CompletionUiManager owner;

    SupportTableModel(CompletionUiManager view, Vector aSourceRows) {
        this.owner = view;
        this.sourceRows = aSourceRows;
        // Shares the caller's vector, not a copy; setRows or refresh replace only this model's
        // reference.
        this.rows = this.sourceRows;
    }

    @Override
    public final String[] getColumnNames() {
        String[] columnNames = {"Name", "Mobile", "Email"};
        return columnNames;
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        Class[] types = {String.class, String.class, String.class};
        // Indexes outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return types[columnIndex];
    }

    @Override
    public final int getColumnCount() {
        // Column count, kept equal to the three column names.
        return 3;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex,
            boolean showAll) {
        // With showAll, row 0 is the synthetic "All" entry.
        if (showAll && rowIndex == 0) {
            if (columnIndex == 0) {
                return "All";
            }
            return null;
        }

        // Uses rowIndex directly on the flagged list from getRows, so under showAll row 1 is the
        // first contact.
        ContactPerson item = (ContactPerson) getRows(showAll).
                elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                return item.getName();
            case 1:
                return item.getMobile();
            case 2:
                return item.getEmail();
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
        // A null value throws NullPointerException. "all" in any case returns "All" only under
        // showAll; otherwise it is looked up as a contact name.
        if (value.toLowerCase().equals("all") && showAll) {
            return "All";
        }
        Vector flaggedRows = CompletionUiManager.applyAllOption(owner, this.rows, showAll);
        int i = 0;
        if (showAll) {
            i = 1;
        }
        // Skips the "All" placeholder under showAll; returns the first exact name match or null.
        for (; i < flaggedRows.size(); i++) {
            if (value.equals(((ContactPerson) flaggedRows.
                    elementAt(i)).getName())) {
                return flaggedRows.elementAt(i);
            }
        }
        return null;
    }

    @Override
    public final void sortByColumn(JTable table) {
        RowSorter sorter = table.getRowSorter();
        // Toggles the Name column, so repeated calls alternate the sort order.
        sorter.toggleSortOrder(0);
    }

    @Override
    public final void refresh(Vector rowsSelected,
            javax.swing.JComponent component, boolean showAll) {
        LookupField field = (LookupField) component;
        // Replaces rows with the flagged selection only for the "Support Name" field.
        if (field.getModel().getTitle().equals("Support Name")) {
            rows = CompletionUiManager.applyAllOption(owner, rowsSelected, showAll);
        }
    }

    @Override
    public final String getTitle() {
        // Must stay equal to the title checked in refresh, or refresh never replaces the rows.
        return "Support Name";
    }

    @Override
    public final void adjustLayout(JTable table, boolean showAll) {
        // do nothing
    }
}
