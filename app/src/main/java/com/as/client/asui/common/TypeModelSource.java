/*
 * Supplies a two-column lookup list of item categories, by name and remarks, for a LookupField.
 * The constructor passes the given vector through CompletionUiManager.applyAllOption once and
 * keeps the result. getRows and getValueAt read that stored vector, and their own flags do not
 * rebuild it. With includeAll set, index 0 is the "All" entry, and findRow matches the exact
 * category name from the first real row. Sorting installs a ColoredRowCellRenderer on the name
 * column.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableColumn;

import com.as.common.ItemCategory;
import com.as.interfaces.AdjustmentListModel;

final class TypeModelSource implements AdjustmentListModel {

    private Vector<ItemCategory> rows;
    private Vector sourceRows;
    private boolean includeAll;
    private CompletionUiManager owner;

    TypeModelSource(CompletionUiManager acl, Vector sRo, boolean includeAll) {
        this.owner = acl;
        this.sourceRows = sRo;
        this.includeAll = includeAll;
        this.rows = CompletionUiManager.applyAllOption(owner, sRo, includeAll);
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final Object getValueAt(final int rowIndex, final int columnIndex, final boolean includeAll1) {
        if (includeAll1 && rowIndex == 0) {
            if (columnIndex == 0) {
                return "All";
            } else {
                return null;
            }
        }
        // Indexes the stored rows directly, so rowIndex follows the layout fixed at construction,
        // by setRows or by the last matching refresh.
        final ItemCategory m = rows.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return m.getName();
            case 1:
                return m.getRemarks();
            default:
                return "";
        }
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"Name", "Remarks"};
    }

    @Override
    public Class getColumnClass(int columnNo) {
        return String.class;
    }

    @Override
    public Vector getRows(boolean includeAll) {
        return rows;
    }

    @Override
    public void setRows(Vector vector) {
        this.rows = vector;
    }

    @Override
    public Object findRow(String data, boolean includeAll1) {
        // A case-insensitive "all" gives the marker only with includeAll1. Names compare exactly,
        // the first match wins, and null means none.
        if (data.toLowerCase().equals("all") && includeAll1) {
            return "All";
        }
        Vector source = CompletionUiManager.applyAllOption(owner, rows, includeAll1);
        for (int idx = includeAll1 ? 1 : 0; idx < source.size(); idx++) {
            if (((String) data).equals(((ItemCategory) source.elementAt(idx)).getName())) {
                return source.elementAt(idx);
            }
        }
        return null;
    }

    @Override
    public void sortByColumn(JTable jTable) {
        // The table must have a row sorter. Every call toggles the name column's order and
        // installs a fresh renderer tied to this source.
        RowSorter rs = jTable.getRowSorter();
        rs.toggleSortOrder(0);
        TableColumn column = jTable.getColumnModel().getColumn(0);
        column.setCellRenderer(new ColoredRowCellRenderer(this));
    }

    @Override
    public String getTitle() {
        return "Type Model";
    }

    @Override
    public void adjustLayout(JTable jTable, boolean includeAll1) {
    }

    @Override
    public void refresh(Vector rows, javax.swing.JComponent lookupField, boolean includeAll1) {
        // The vector is replaced only when the field's model is titled "Type Model", after passing
        // it through applyAllOption.
        String m_n = ((LookupField) lookupField).getModel().getTitle();
        if (m_n.equals("Type Model")) {
            this.rows = CompletionUiManager.applyAllOption(owner, rows, includeAll1);
        }
    }
}
