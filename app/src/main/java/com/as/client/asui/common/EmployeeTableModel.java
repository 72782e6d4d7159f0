/*
 * Supplies a four-column lookup list of contact persons: account name from the party id, name,
 * mobile and registration number. When isClosed is true, rows pass through
 * CompletionUiManager.applyAllOption, and row 0 shows "All" in the first column and null in the
 * others. Search resolves the typed text as a ledger account name and returns the first person
 * linked to that account. The rows field starts as the constructor's list and is replaced by
 * setRows or refresh; refresh also replaces allRows.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.ContactPerson;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AdjustmentListModel;

final class EmployeeTableModel implements AdjustmentListModel {

    private CompletionUiManager builder;
    private Vector<ContactPerson> rows;
    private Vector allRows;

    @Override
    public final int getColumnCount() {
        return 4;
    }

    @Override
    public final Object getValueAt(int rowIndex, int colIndex, boolean isClosed) {
        // With isClosed, row indexes count the "All" entry, so index 0 never reaches a
        // ContactPerson.
        if (isClosed && rowIndex == 0) {
            switch (colIndex) {
                case 0:
                    return "All";
                default:
                    return null;
            }
        }

        // Rows are read from the flagged view of the rows field, so a list passed to setRows
        // changes what is displayed here.
        ContactPerson row = (ContactPerson) getRows(isClosed).elementAt(rowIndex);

        switch (colIndex) {
            case 0:
                ClientDataCache.getInstance();
                // The first column shows the account name resolved from the person's party id by
                // ValueFormatter.partyName.
                return ValueFormatter.partyName(row.getPartyId());
            case 1:
                return row.getName();
            case 2:
                return row.getMobile();
            case 3:
                return row.getPersRegnNo();
            default:
                return "";
        }
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"Account Name", "Employee Name", "Mobile", "Pers-Regn No"};
    }

    @Override
    public final Class getColumnClass(int c) {
        return new Class[]{String.class, String.class, String.class, String.class}[c];
    }

    EmployeeTableModel(CompletionUiManager builder, Vector allRows) {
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

    @Override
    public final Object findRow(String findCode, boolean isClosed) {
        // With isClosed, "all" in any case returns the text "All"; a null findCode throws.
        if (findCode.toLowerCase().equals("all") && isClosed) {
            return "All";
        }

        // Searching uses the rows field, which refresh or setRows may have replaced, as display
        // does.
        Vector source = CompletionUiManager.applyAllOption(builder, rows, isClosed);

        // findCode must be an exact ledger account name. For example, if "Sales Staff" maps to an
        // account with id 7, the first person in the view with party id 7 is returned; index 0 is
        // skipped when isClosed. An unknown name, or no linked person, gives null.
        LedgerAccount partyAc = ClientDataCache.getInstance().getLedgerAccountsByName().get(findCode);
        if (partyAc != null) {
            for (int i = ((isClosed) ? 1 : 0); i < source.size(); i++) {
                if (((ContactPerson) source.elementAt(i)).getPartyId() == partyAc.getId()) {
                    return source.elementAt(i);
                }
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
        return "Employee List";
    }

    @Override
    public final void adjustLayout(JTable target, boolean isAll) {
        // do nothing
    }

    @Override
    public final void refresh(Vector allRows, javax.swing.JComponent list, boolean isAll) {
        // Acts only when the given component, which must be a LookupField, has a model titled
        // "Employee List". allRows takes the new list, and rows takes its applyAllOption view.
        LookupField l = (LookupField) list;
        String listName = l.getModel().getTitle();
        if (listName.equals(getTitle())) {
            this.allRows = allRows;
            rows = CompletionUiManager.applyAllOption(builder, allRows, isAll);
        }
    }
}
