/*
 * Shows a Vector of CrmUser records as a four-column lookup list through AdjustmentListModel,
 * matched on user name. With isIncludeAll, index 0 is an "All" choice that getValueAt and findRow
 * handle themselves. Every other row is read from the vector that
 * CompletionUiManager.applyAllOption returns for the owner. setRows and refresh swap the working
 * vector.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.CrmUser;
import com.as.interfaces.AdjustmentListModel;

final class CrmUserTableModel implements AdjustmentListModel {
    private Vector<CrmUser> rows;

    private Vector allRows;

    private CompletionUiManager owner;

    /**
     * The rows begin as the same vector object given here, so outside changes to it are visible
     * until setRows or refresh replaces it.
     */
    CrmUserTableModel( CompletionUiManager owner, Vector allRows) {
        this.owner = owner;
        this.allRows = allRows;
        this.rows = allRows;
    }

    @Override
    public final int getColumnCount() {
        return 4;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, boolean isIncludeAll) {
        // With isIncludeAll, row 0 shows "All" in the first column and null in the others. Any
        // other row index is used unchanged on the vector from getRows.
        if (isIncludeAll && rowIndex == 0) {
            return columnIndex == 0 ? "All" : null;
        } else {
            CrmUser rec = (CrmUser)this.getRows(isIncludeAll).elementAt(rowIndex);
            switch(columnIndex) {
                case 0:
                    return rec.getUserName();
                case 1:
                    return rec.getActualName();
                case 2:
                    // The Role column shows the user's role as the record returns it.
                    return rec.getRole();
                case 3:
                    return rec.getMobile();
                default:
                    return "";
            }
        }
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"Name", "Actual Name", "Role", "Mobile"};
    }

    @Override
    public final Class getColumnClass(int col) {
        // Asking for a column outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return new Class[]{String.class, String.class, String.class, String.class}[col];
    }

    @Override
    public final Vector getRows(boolean isIncludeAll) {
        // This reads the filtered rows that setRows and refresh store.
        return CompletionUiManager.applyAllOption(this.owner, this.rows, isIncludeAll);
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String name, boolean isIncludeAll) {
        // "all" in any letter case returns the All choice, but only when isIncludeAll is set.
        if (name.toLowerCase().equals("all") && isIncludeAll) {
            return "All";
        } else {
            Vector source = CompletionUiManager.applyAllOption(this.owner, this.rows, isIncludeAll);
            // When the All entry is present it sits at index 0, so matching begins at 1.
            int startIndex = isIncludeAll ? 1 : 0;

            for(int idx = startIndex; idx < source.size(); ++idx) {
                // The match on getUserName is exact and case-sensitive; the first hit is returned,
                // and null is returned when none matches.
                if (name.equals(((CrmUser)source.elementAt(idx)).getUserName())) {
                    return source.elementAt(idx);
                }
            }

            return null;
        }
    }

    @Override
    public final void sortByColumn(JTable obj) {
        RowSorter jtableRowSorter;
        jtableRowSorter = obj.getRowSorter();
        // This alternates ascending and descending on column 0 with each call. It throws if the
        // table has no row sorter.
        jtableRowSorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "CRM User List";
    }

    @Override
    public final void adjustLayout(JTable obj, boolean b) {

    }

    @Override
    public final void refresh(Vector allRows, javax.swing.JComponent jPanel, boolean isIncludeAll) {
        // Only a panel showing this model's own title gets the rows rebuilt from the passed-in
        // allRows.
        String fieldTypeString = ((LookupField)jPanel).getListModel().getTitle();
        // A panel whose list title differs leaves these rows untouched.
        if (fieldTypeString.equals(this.getTitle())) {
            this.rows = CompletionUiManager.applyAllOption(this.owner, allRows, isIncludeAll);
        }
    }
}
