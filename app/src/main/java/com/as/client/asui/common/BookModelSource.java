/*
 * Supplies a one-column lookup list of ledger accounts, shown by book name, for a LookupField
 * driven by CompletionUiManager. The constructor keeps the caller's vector as its rows without
 * copying it. Every read passes the rows through CompletionUiManager.applyAllOption with the
 * includeAll flag. When includeAll is true, index 0 is the "All" entry: getValueAt answers it
 * directly and findRow starts scanning at 1. refresh replaces the rows only when the field's
 * current model has this source's title.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AdjustmentListModel;

final class BookModelSource implements AdjustmentListModel {

    private Vector<LedgerAccount> rows;
    private Vector sourceRows;
    private CompletionUiManager owner;

    BookModelSource(CompletionUiManager acl, Vector sRo) {
        this.owner = acl;
        this.sourceRows = sRo;
        this.rows = sRo;
    }

    @Override
    public final int getColumnCount() {
        return 1;
    }

    @Override
    public final Object getValueAt(final int rowIndex, final int columnIndex, final boolean includeAll) {
        if (includeAll && rowIndex == 0) {
            if (columnIndex == 0) {
                return "All";
            } else {
                return null;
            }
        }
        final LedgerAccount m = (LedgerAccount) this.getRows(includeAll).elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return m.getBookName();
            default:
                return "";
        }
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"Book Name"};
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
        Vector source = CompletionUiManager.applyAllOption(owner, rows, includeAll1);
        for (int idx = includeAll1 ? 1 : 0; idx < source.size(); idx++) {
            if (((String) data).equals(((LedgerAccount) source.elementAt(idx)).getBookName())) {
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
        return "Book Model";
    }

    @Override
    public void adjustLayout(JTable jTable, boolean includeAll1) {
    }

    @Override
    public void refresh(Vector rows, javax.swing.JComponent lookupField, boolean includeAll1) {
        String m_n = ((LookupField) lookupField).getModel().getTitle();
        if (m_n.equals("Book Model")) {
            this.rows = CompletionUiManager.applyAllOption(owner, rows, includeAll1);
        }
    }
}
