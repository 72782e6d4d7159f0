/*
 * Supplies a two-column lookup list of qualifications, showing name and alias. When isClosed is
 * true, rows pass through CompletionUiManager.applyAllOption, and row 0 shows "All" in the first
 * column and null in the others. The rows field starts as the constructor's list and is replaced
 * by setRows or refresh, and both display and search read it.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.Qualification;
import com.as.interfaces.AdjustmentListModel;

final class QualificationTableModel implements AdjustmentListModel {

    private CompletionUiManager builder;
    private Vector<Qualification> rows;
    private Vector allRows;

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final Object getValueAt(int rowIndex, int colIndex, boolean isClosed) {
        // With isClosed, row indexes count the "All" entry, so index 0 never reaches a
        // Qualification.
        if (isClosed && rowIndex == 0) {
            switch (colIndex) {
                case 0:
                    return "All";
                default:
                    return null;
            }
        }

        // Rows come from the flagged view of the rows field.
        Qualification row = (Qualification) getRows(isClosed).elementAt(rowIndex);

        switch (colIndex) {

            case 0:
                return row.getName();
            case 1:
                return row.getAlias();
            default:
                return "";
        }
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"Qualification", "Allias"};
    }

    @Override
    public final Class getColumnClass(int c) {
        return new Class[]{String.class, String.class}[c];
    }

    QualificationTableModel(CompletionUiManager builder, Vector allRows) {
        this.builder = builder;
        this.allRows = allRows;
        this.rows = allRows;
    }

    @Override
    public final Vector getRows(boolean isClosed) {
        return CompletionUiManager.applyAllOption(this.builder, rows, isClosed);
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    /**
     * With isClosed, "all" in any case returns the text "All". Otherwise the first row whose name
     * equals findCode exactly, case included, is returned, skipping index 0 of the view when
     * isClosed; null means no match. A null findCode throws.
     */
    @Override
    public final Object findRow(String findCode, boolean isClosed) {
        if (findCode.toLowerCase().equals("all") && isClosed) {
            return "All";
        }

        Vector source = CompletionUiManager.applyAllOption(builder, rows, isClosed);
        for (int i = ((isClosed) ? 1 : 0); i < source.size(); i++) {
            if (findCode.equals(((Qualification) source.elementAt(i)).getName())) {
                return source.elementAt(i);
            }
        }
        return null;
    }

    @Override
    public final void sortByColumn(JTable target) {
        // The table must have a RowSorter; each call toggles the sort order of column 0.
        RowSorter sorter = target.getRowSorter();
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Qualification Detail List";
    }

    @Override
    public final void adjustLayout(JTable target, boolean isAll) {
        // do nothing
    }

    /**
     * Acts only when the given component, which must be a LookupField, has a model titled
     * "Qualification Detail List". rows then becomes the applyAllOption view of the new list.
     */
    @Override
    public final void refresh(Vector allRows, javax.swing.JComponent list, boolean isAll) {
        LookupField l = (LookupField) list;
        String listName = l.getModel().getTitle();
        if (listName.equals(getTitle())) {
            rows = CompletionUiManager.applyAllOption(builder, allRows, isAll);
        }
    }
}
