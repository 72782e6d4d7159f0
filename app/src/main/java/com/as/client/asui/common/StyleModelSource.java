/*
 * Supplies a two-column lookup list of item styles, by name and remarks, for a LookupField driven
 * by CompletionUiManager. It starts from a copy of the group list held by ClientDataCache. Each
 * read passes the rows through CompletionUiManager.applyAllOption. With includeAll set, index 0 is
 * the "All" entry, which getValueAt answers itself and findRow skips. Sorting also installs a
 * HighlightRowRenderer on the first column.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableColumn;

import com.as.common.ItemStyle;
import com.as.interfaces.AdjustmentListModel;

final class StyleModelSource implements AdjustmentListModel {

    private Vector<ItemStyle> rows;
    private CompletionUiManager owner;

    StyleModelSource(CompletionUiManager acl) {
        this.owner = acl;
        // Vector.clone is a shallow copy: adding or removing rows here leaves the cache's list
        // alone, but the ItemStyle objects are shared.
        this.rows = (Vector) ClientDataCache.getInstance().getGroupList().clone();
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final Object getValueAt(final int idx, final int p_columnIdx, final boolean includeAll) {
        if (includeAll && idx == 0) {
            if (p_columnIdx == 0) {
                return "All";
            } else {
                return null;
            }
        }
        final ItemStyle m = (ItemStyle) this.getRows(includeAll).elementAt(idx);
        switch (p_columnIdx) {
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
        return CompletionUiManager.applyAllOption(owner, rows, includeAll);
    }

    @Override
    public void setRows(Vector vector) {
        this.rows = vector;
    }

    @Override
    public Object findRow(String data, boolean includeAll1) {
        if (data.toLowerCase().equals("all") && includeAll1) {
            return "All";
        }

        Vector source = CompletionUiManager.applyAllOption(owner, this.rows, includeAll1);
        for (int idx = includeAll1 ? 1 : 0; idx < source.size(); idx++) {
            if (((String) data).equals(((ItemStyle) source.elementAt(idx)).getName())) {
                return source.elementAt(idx);
            }
        }
        return null;
    }

    @Override
    public void sortByColumn(JTable jTable) {
        RowSorter rs = jTable.getRowSorter();
        rs.toggleSortOrder(0);
        TableColumn column = jTable.getColumnModel().getColumn(0);
        column.setCellRenderer(new HighlightRowRenderer(this));
    }

    @Override
    public String getTitle() {
        return "Style Model";
    }

    @Override
    public void adjustLayout(JTable jTable, boolean includeAll1) {
    }

    @Override
    public void refresh(Vector cl, javax.swing.JComponent lf, boolean includeAll1) {
        String m_n = ((LookupField) lf).getModel().getTitle();
        if (m_n.equals("Style Model")) {
            this.rows = CompletionUiManager.applyAllOption(owner, cl, includeAll1);
        }
    }

}
