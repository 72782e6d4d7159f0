/*
 * Adapts a vector of CrmCircle objects to a two-column lookup table for a LookupField, with an
 * optional leading "All" entry when showAll is set. Rows start as the very vector given to the
 * constructor. getRows, findRow and refresh each pass the current rows through
 * CompletionUiManager.applyAllOption with the owner. getValueAt and findRow treat index 0 of that
 * result as the "All" placeholder. refresh replaces the rows only for a field whose model title
 * equals this model's "CRM Cycle" title.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.crm.CrmCircle;
import com.as.interfaces.AdjustmentListModel;

/**
 * Lookup model for CRM circles, matched by circle name; step numbers are shown as text.
 */
final class CrmCycleTableModel implements AdjustmentListModel {

    private Vector<CrmCircle> rows;
    private Vector sourceRows;
    private CompletionUiManager owner;

    CrmCycleTableModel(CompletionUiManager view, Vector aSourceRows) {
        this.owner = view;
        this.sourceRows = aSourceRows;
        // rows shares the constructor's vector rather than a copy; setRows and refresh later swap
        // the reference, leaving sourceRows as it was.
        this.rows = this.sourceRows;
    }

    @Override
    public final String[] getColumnNames() {
        String[] columnNames = {"Circle Name", "Step No"};
        return columnNames;
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        Class[] types = {String.class, String.class};
        // Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        return types[columnIndex];
    }

    @Override
    public final int getColumnCount() {
        // Column count, kept equal to the two column names.
        return 2;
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

        // Reads from the same flagged list that getRows returns, so rowIndex is used unshifted;
        // under showAll, index 1 is the first circle.
        CrmCircle item = (CrmCircle) getRows(showAll).elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                return item.getCircleName();
            case 1:
                // Step number is shown as text to match the String column class.
                return String.valueOf(item.getStepNo());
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
        try {
            // A null value throws NullPointerException here. "ALL" or "All" returns the string
            // "All" only under showAll; without showAll it is matched like any circle name.
            if (value.toLowerCase().equals("all") && showAll) {
                return "All";
            }

            Vector flaggedRows = CompletionUiManager.applyAllOption(owner, this.rows, showAll);
            int i = 0;
            if (showAll) {
                i = 1;
            }

            // Skips the "All" placeholder under showAll; first exact circle name match wins.
            for (; i < flaggedRows.size(); i++) {
                if (value.equals(((CrmCircle) flaggedRows.
                        elementAt(i)).getCircleName())) {
                    return flaggedRows.elementAt(i);
                }
            }

            return null;
        } catch (NumberFormatException ex) {
            // A NumberFormatException raised inside the lookup ends it with null instead of
            // propagating.
            return null;
        }
    }

    @Override
    public final void sortByColumn(JTable table) {
        RowSorter sorter = table.getRowSorter();
        // Toggles the sort on the first column (Circle Name), so a second call reverses the order.
        sorter.toggleSortOrder(0);
    }

    @Override
    public final void refresh(Vector rowsSelected, javax.swing.JComponent component,
            boolean showAll) {
        LookupField field = (LookupField) component;
        // Only a field whose model title matches getTitle gets its rows replaced; any other field
        // leaves this model unchanged.
        if (field.getModel().getTitle().equals("CRM Cycle")) {
            rows = CompletionUiManager.applyAllOption(owner, rowsSelected, showAll);
        }
    }

    @Override
    public final String getTitle() {
        return "CRM Cycle";
    }

    @Override
    public final void adjustLayout(JTable table, boolean showAll) {
        // do nothing
    }
}
