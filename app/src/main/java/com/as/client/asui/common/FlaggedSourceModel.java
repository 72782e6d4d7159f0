/*
 * Serves ledger accounts to a lookup table: the constructor and refresh both build the shown rows
 * through CompletionUiManager.getFlaggedSource, and every read method indexes that one rows
 * vector. When withAll is true, index 0 is treated as the "All" entry and never cast to
 * LedgerAccount, so withAll should match the flag the rows were built with.
 */
package com.as.client.asui.common;

import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

/**
 * Ledger account lookup (CompletionUiManager.getFlaggedSource / getFlaggedList / getItemSourceFlag):
 * like the branch model, rows are flagged with the leading "All" once at construction when showAll
 * is set.
 */
final class FlaggedSourceModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    private Vector rows;
    private Vector baseRows;
    private boolean showAll;
    private ClientDataCache dataManager;

    FlaggedSourceModel(CompletionUiManager owner, Vector rows, boolean showAll, ClientDataCache dataManager) {
        this.owner = owner;
        this.baseRows = rows;
        this.showAll = showAll;
        this.dataManager = dataManager;
        // baseRows keeps the list as given; only rows goes through getFlaggedSource.
        this.rows = CompletionUiManager.getFlaggedSource(owner, this.baseRows, showAll);
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final String[] getColumnNames() {
        return new String[] {"Account Name", "City"};
    }

    @Override
    public final Class getColumnClass(int column) {
        return String.class;
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        // Rows past the end give an empty cell instead of throwing.
        if (row >= rows.size()) {
            return "";
        }
        // With withAll, row 0 shows "All" in the name column and null in City.
        if (withAll && row == 0) {
            return col == 0 ? "All" : null;
        }
        LedgerAccount account = (LedgerAccount) rows.elementAt(row);
        switch (col) {
            case 0:
                return account.getName();
            case 1:
                return account.getCity() != null ? account.getCity() : "";
            default:
                return "";
        }
    }

    @Override
    public final Vector getRows(boolean withAll) {
        return rows;
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String aText, boolean withAll) {
        // Typing "all" in any case returns the String "All", not a LedgerAccount.
        if (aText.equalsIgnoreCase("all") && withAll) {
            return "All";
        }
        // Otherwise the first account whose name equals aText ignoring case wins, later duplicates
        // are never returned, and no match gives null.
        for (int i = 0; i < rows.size(); i++) {
            if (withAll && i == 0) {
                continue;
            }
            LedgerAccount account = (LedgerAccount) rows.elementAt(i);
            if (account.getName() != null && account.getName().equalsIgnoreCase(aText)) {
                return account;
            }
        }
        return null;
    }

    @Override
    public final void adjustLayout(JTable table, boolean withAll) {
    }

    @Override
    public final void sortByColumn(JTable table) {
        // Expects the table to have a RowSorter; each call toggles the sort order of column 0.
        RowSorter sorter = table.getRowSorter();
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Account Model";
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter, boolean withAll) {
        // Only rows is rebuilt; baseRows keeps the constructor's list.
        this.rows = CompletionUiManager.getFlaggedSource(owner, source, withAll);
    }
}
