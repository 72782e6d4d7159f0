/*
 * Serves as a one-column "Class List" table model for an autocomplete lookup over ClassEntry
 * items. items holds the current list, which starts as the constructor's vector and is replaced by
 * setRows or refresh. Reads go through CompletionUiManager.applyAllOption when withAll is set, and
 * row 0 then stands for an "All" choice.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.ClassEntry;
import com.as.interfaces.AdjustmentListModel;

final class ClassListModel implements AdjustmentListModel {
    private Vector<ClassEntry> items;
    private Vector allItems;
    private CompletionUiManager owner;

    ClassListModel(CompletionUiManager lookup, Vector source) {
        this.owner = lookup;
        this.allItems = source;
        this.items = this.allItems;
    }

    @Override
    public final int getColumnCount() {
        return 1;
    }

    @Override
    public final Object getValueAt(int row, int column, boolean withAll) {
        // With withAll, row 0 is the "All" row; other rows index into the getRows(true) vector,
        // whose first element findRow also skips.
        if (withAll && row == 0) {
            if (column == 0) {
                return "All";
            } else {
                return null;
            }
        } else {
            ClassEntry entry = (ClassEntry) this.getRows(withAll).elementAt(row);
            switch (column) {
                case 0:
                    return entry.getName();
                default:
                    return "";
            }
        }
    }

    @Override
    public final String[] getColumnNames() {
        String[] names;
        return (names = new String[]{"Name"});
    }

    @Override
    public final Class getColumnClass(int column) {
        Class[] classes;
        // Only column 0 exists; any other index throws ArrayIndexOutOfBoundsException.
        return (classes = new Class[]{String.class})[column];
    }

    @Override
    public final Vector getRows(boolean withAll) {
        // This reads the items that setRows and refresh store.
        return CompletionUiManager.applyAllOption(this.owner, this.items, withAll);
    }

    @Override
    public final void setRows(Vector newItems) {
        this.items = newItems;
    }

    @Override
    public final Object findRow(String name, boolean withAll) {
        // name must be non-null. "all" matches in any case, but only when withAll is set; class
        // names must match exactly, and the first match wins.
        if (name.toLowerCase().equals("all") && withAll) {
            return "All";
        } else {
            Vector source = CompletionUiManager.applyAllOption(this.owner, this.items, withAll);

            for (int i = withAll ? 1 : 0; i < source.size(); ++i) {
                if (name.equals(((ClassEntry) source.elementAt(i)).getName())) {
                    return source.elementAt(i);
                }
            }

            return null;
        }
    }

    @Override
    public final void sortByColumn(JTable table) {
        // Toggles sorting on column 0, which requires the table to have a RowSorter set.
        RowSorter rowSorter;
        (rowSorter = table.getRowSorter()).toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Class List";
    }

    @Override
    public final void adjustLayout(JTable table, boolean withAll) {
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent panel, boolean withAll) {
        String title;
        // The panel must be an AutoCompleteField. Items change only when its list model title is
        // "Class List"; other panels leave items as they are.
        if ((title = ((AutoCompleteField) panel).getListModel().getTitle()).equals("Class List")) {
            this.items = CompletionUiManager.applyAllOption(this.owner, source, withAll);
        }
    }

}
