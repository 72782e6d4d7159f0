/*
 * Supplies a two-column lookup table of ReferenceMessage rows (name and registration number)
 * through the AdjustmentListModel calls. Rows come from CompletionUiManager.getFlaggedSource,
 * given the owner and the held vector. When withAll is set, getValueAt answers row 0 itself as
 * "All", and findRow starts its search at index 1, so the source's first element stands for that
 * row. refresh ignores its arguments and reloads the rows from AppCache2's personal info store.
 */
package com.as.client.asui.common;

import com.as.common.messages.ReferenceMessage;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.RowSorter;

/**
 * Lookup table of the fund personnel (ReferenceMessage rows): the references and controlling
 * authorities of the scheme budget forms; its title is "Fund Personnel".
 */
final class PersonnelTableModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    private Vector<ReferenceMessage> rows;

    PersonnelTableModel(CompletionUiManager owner, Vector rows) {
        this.owner = owner;
        this.rows = rows;
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final String[] getColumnNames() {
        String columNames[] = {"Name", "Registration No."};
        return columNames;
    }

    @Override
    public final Class getColumnClass(int column) {
        Class types[] = {String.class, String.class};
        // A column outside 0..1 throws ArrayIndexOutOfBoundsException rather than returning a
        // default.
        return types[column];
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        // For example, with withAll set, (0, 0) gives "All" and (0, 1) gives null, before the
        // source is read at all.
        if (withAll && row == 0) {
            if (col == 0) {
                return "All";
            } else
                return null;
        }
        // Every source element is expected to be a ReferenceMessage, or the cast throws; any
        // column other than 0 or 1 falls through to "".
        ReferenceMessage i = (ReferenceMessage) getRows(withAll).elementAt(row);
        switch (col) {
            case 0:
                return i.getName();
            case 1:
                return i.getRegistrationNo();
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
        // text must not be null. "all" in any letter case returns the string "All" only when
        // withAll is set; otherwise it is matched against the names like any other text.
        if (text.toLowerCase().equals("all") && withAll) {
            return "All";
        }
        Vector sortedRows = CompletionUiManager.getFlaggedSource(owner, this.rows, withAll);
        for (int i = withAll ? 1 : 0; i < sortedRows.size(); i++) {
            // Match is on the name, case-insensitively; a null name never matches.
            Object name = ((ReferenceMessage) sortedRows.elementAt(i)).getName();
            if (name != null && text.equalsIgnoreCase(name.toString())) {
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
        // Each call flips the order on the Name column, so the first call sorts ascending and the
        // next descending; the table must have a row sorter.
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Fund Personnel";
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter, boolean withAll) {
        // The incoming source, filter and withAll are not used; the next getRows reads the
        // reloaded vector.
        this.rows = AppCache2.getInstance().getPersonalInfoStore().getValues();
    }
}
