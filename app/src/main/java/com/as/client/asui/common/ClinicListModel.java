/*
 * Serves one lookup table of records held in a Vector. The name function fills column 0 and the
 * detail function fills every other column. Rows start as the source list. setRows can replace
 * them with another list, and refresh rebuilds them from the source. Each read goes through the
 * owner's applyAllOption, and a true flag makes index 0 the "All" entry.
 */
package com.as.client.asui.common;

import com.as.interfaces.AdjustmentListModel;
import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Vector;
import java.util.function.Function;

import javax.swing.JTable;
import javax.swing.RowSorter;

/**
 * Lookup list of the clinic's records (patients, doctors, lab results, body-part groups): each row
 * is the record, shown by its name and one detail; a typed name finds the record.
 */
final class ClinicListModel implements AdjustmentListModel {

    private final CompletionUiManager owner;
    private final String title;
    private final String[] columns;
    private final Function<Object, Object> name;
    private final Function<Object, Object> detail;
    private final Vector source;
    private Vector rows;

    ClinicListModel(CompletionUiManager owner, String title, String[] columns, Vector source,
            Function<Object, Object> name, Function<Object, Object> detail) {
        this.owner = owner;
        this.title = title;
        this.columns = columns;
        // A null source becomes an empty Vector, so rows is never null before setRows.
        this.source = source == null ? new Vector() : source;
        this.rows = this.source;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public Object getValueAt(int rowNo, int fieldPosition, boolean flag) {
        // With the flag set, row 0 is the "All" entry: "All" in column 0 and null elsewhere.
        if (flag && rowNo == 0) {
            return fieldPosition == 0 ? "All" : null;
        }
        Object row = getRows(flag).elementAt(rowNo);
        return fieldPosition == 0 ? name.apply(row) : detail.apply(row);
    }

    @Override
    public String[] getColumnNames() {
        return columns;
    }

    @Override
    public Class getColumnClass(int i) {
        return String.class;
    }

    @Override
    public Vector getRows(boolean flag) {
        return CompletionUiManager.applyAllOption(owner, rows, flag);
    }

    @Override
    public void setRows(Vector vector) {
        rows = vector;
    }

    @Override
    public Object findRow(String key, boolean flag) {
        // "all" matches in any letter case, but only with the flag set.
        if (key.equalsIgnoreCase("all") && flag) {
            return "All";
        }
        Vector vector = getRows(flag);
        // Starts at 1 when the flag is set, so the "All" entry at index 0 is skipped.
        for (int i = flag ? 1 : 0; i < vector.size(); i++) {
            // The name must match exactly, case included. The first match wins, and null is
            // returned when none matches; key must not be null.
            if (key.equals(String.valueOf(name.apply(vector.elementAt(i))))) {
                return vector.elementAt(i);
            }
        }
        return null;
    }

    @Override
    public void sortByColumn(JTable table) {
        RowSorter s = table.getRowSorter();
        // The table must already have a row sorter. Each call flips column 0 between ascending and
        // descending.
        s.toggleSortOrder(0);
    }

    @Override
    public void adjustLayout(JTable table, boolean flag) {
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void refresh(Vector vector, javax.swing.JComponent panel, boolean flag) {
        // The panel must be an AutoCompleteField. Rows are rebuilt only when its model has this
        // model's title.
        AutoCompleteField field = (AutoCompleteField) panel;
        if (field.getModel().getTitle().equals(getTitle())) {
            rows = CompletionUiManager.applyAllOption(owner, source, flag);
        }
    }
}
