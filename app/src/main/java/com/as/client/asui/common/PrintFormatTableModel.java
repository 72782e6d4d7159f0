/*
 * Supplies the table model for a print-format lookup: each row is a PrintFormat shown by name, a
 * description or size column, and uid. The label passed in becomes the format type, and "BARCODE"
 * relabels the second column. The model works on a clone of the source Vector, so setRows can swap
 * the list without touching the source, and refresh rebuilds the clone from the source.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.PrintFormat;
import com.as.interfaces.AdjustmentListModel;

final class PrintFormatTableModel implements AdjustmentListModel {

    private String formatType;
    private Vector<PrintFormat> rows;
    private String label;
    private Vector sourceRows;
    private CompletionUiManager owner;

    PrintFormatTableModel(CompletionUiManager view, String aLabel,
            Vector aSourceRows) {
        this.owner = view;
        this.label = aLabel;
        this.sourceRows = aSourceRows;
        this.formatType = label;
        // Vector.clone copies the list but not the PrintFormat objects in it.
        rows = (Vector<PrintFormat>) sourceRows.clone();
    }

    @Override
    public final String[] getColumnNames() {
        String[] columnNames
                = {"Print Format",
                    (formatType != null && formatType.equals("BARCODE")) ? "Size" : "Desc", "UID"};
        return columnNames;
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        Class[] types
                = {String.class, String.class, Integer.class};
        return types[columnIndex];
    }

    @Override
    public final int getColumnCount() {
        return 3;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex,
            boolean showAll) {
        if (showAll && rowIndex == 0) {
            if (columnIndex == 0) {
                return "All";
            }
            return null;
        }

        // Indexes the unflagged rows, like findRow, so with showAll the row index is
        // shifted past the "All" entry.
        PrintFormat item = rows.elementAt(showAll ? rowIndex - 1 : rowIndex);

        switch (columnIndex) {
            case 0:
                return item.getName();
            case 1:
                return item.getDescription();
            case 2:
                return item.getUid();
            default:
                return "";
        }
    }

    @Override
    public final Vector getRows(boolean showAll) {
        // Returns the stored rows as they are, without applyAllOption, whatever showAll is.
        return rows;
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String value, boolean showAll) {
        if (value.toLowerCase().equals("all") && showAll) {
            return "All";
        }

        // The search runs on the flagged list from applyAllOption and, with showAll set, starts at
        // index 1. Names must match exactly, and the first match wins.
        Vector flaggedRows = CompletionUiManager.applyAllOption(owner, this.rows, showAll);
        int i = 0;
        if (showAll) {
            i = 1;
        }

        for (; i < flaggedRows.size(); i++) {
            if (value.equals(((PrintFormat) flaggedRows.elementAt(i)).getName())) {
                return flaggedRows.elementAt(i);
            }
        }

        return null;
    }

    @Override
    public final void sortByColumn(JTable table) {
        RowSorter sorter = table.getRowSorter();
        // Each call flips the sort order of column 1, the description or size column.
        sorter.toggleSortOrder(1);
    }

    @Override
    public final void refresh(Vector rowsSelected, javax.swing.JComponent component,
            boolean showAll) {
        LookupField field = (LookupField) component;
        if (field.getModel().getTitle().equals("Print Format")) {
            // rowsSelected and showAll are not used: the rows are reset to a fresh clone of the
            // source list, which drops any list set through setRows.
            rows = (Vector<PrintFormat>) sourceRows.clone();
        }
    }

    @Override
    public final String getTitle() {
        return "Print Format";
    }

    @Override
    public final void adjustLayout(JTable table, boolean showAll) {
        // do nothing
    }
}
