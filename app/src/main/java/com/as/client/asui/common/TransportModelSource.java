/*
 * Supplies a three-column lookup list of transport entries, by id, class and name, for a
 * LookupField. getRows and refresh both read the admin user list from AppCache2 afresh. The stored
 * rows therefore only feed findRow, and they are replaced on refresh or setRows. With includeAll
 * set, index 0 is the "All" entry, handled in getValueAt and skipped by findRow.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.TransportEntry;
import com.as.interfaces.AdjustmentListModel;

final class TransportModelSource implements AdjustmentListModel {

    private Vector<TransportEntry> rows;
    private CompletionUiManager owner;

    TransportModelSource(CompletionUiManager acl) {
        this.owner = acl;
        this.rows = AppCache2.getInstance().getAdminUsers();
    }

    @Override
    public final int getColumnCount() {
        return 3;
    }

    @Override
    public final Object getValueAt(final int idx, final int p_column, final boolean includeAll) {
        if (includeAll && idx == 0) {
            if (p_column == 0) {
                return "All";
            } else {
                return null;
            }
        }
        final TransportEntry m = (TransportEntry) this.getRows(includeAll).elementAt(idx);
        switch (p_column) {
            case 0:
                return m.getId();
            case 1:
                return m.getClassName();
            case 2:
                return m.getName();
            default:
                return "";
        }
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"Id", "Calss", "Name"};
    }

    @Override
    public Class getColumnClass(int columnNo) {
        return Long.class;
    }

    @Override
    public Vector getRows(boolean includeAll) {
        return CompletionUiManager.applyAllOption(owner, AppCache2.getInstance().getAdminUsers(), includeAll);
    }

    @Override
    public void setRows(Vector vector) {
        this.rows = vector;
    }

    @Override
    public Object findRow(String data, boolean includeAll) {
        if (data.toLowerCase().equals("all") && includeAll) {
            return "All";
        }
        Vector source = CompletionUiManager.applyAllOption(owner, rows, includeAll);
        for (int idx = includeAll ? 1 : 0; idx < source.size(); idx++) {
            ClientDataCache.getInstance();
            if (ValueFormatter.parseDecimal(data).longValue() == ((TransportEntry) source.elementAt(idx)).getId()) {
                return source.elementAt(idx);
            }
        }
        return null;
    }

    @Override
    public void sortByColumn(JTable jTable) {
        RowSorter rs = jTable.getRowSorter();
        rs.toggleSortOrder(0);
    }

    @Override
    public String getTitle() {
        return "Transport Model";
    }

    @Override
    public void adjustLayout(JTable jTable, boolean includeAll) {
    }

    @Override
    public void refresh(Vector rows, javax.swing.JComponent lookupField, boolean includeAll) {
        String m_n = ((LookupField) lookupField).getModel().getTitle();
        if (m_n.equals("Transport Model")) {
            this.rows = CompletionUiManager.applyAllOption(owner, AppCache2.getInstance().getAdminUsers(), includeAll);
        }
    }
}
