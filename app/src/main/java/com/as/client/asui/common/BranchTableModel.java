/*
 * Supplies a three-column lookup table of BranchInfo rows (branch name, city, state) for the
 * completion UI. The constructor keeps the given vector as baseRows and stores the copy returned
 * by CompletionUiManager.getFlaggedSource in rows, and getValueAt, getRows and findRow all read
 * that stored vector. A withAll passed to those calls is therefore assumed to match the flag used
 * when the rows were built. refresh replaces rows only when the filter's model title equals this
 * model's title, while setRows swaps them directly.
 */
package com.as.client.asui.common;

import com.as.common.messages.BranchInfo;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

/**
 * Branch lookup; like the voucher model, rows are flagged once at construction.
 */
final class BranchTableModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    /**
     * Flagged list that every read uses; setRows or refresh replace it.
     */
    private Vector rows;
    private Vector baseRows;
    private boolean showAll;
    private ClientDataCache dataManager;

    BranchTableModel(CompletionUiManager owner, Vector rows, boolean showAll, ClientDataCache dataManager) {
        this.owner =owner;
        this.baseRows = rows;
        this.showAll=showAll;
        this.dataManager=dataManager;
        this.rows = CompletionUiManager.getFlaggedSource(owner,this.baseRows,showAll);
    }

    @Override
    public final int getColumnCount() {
        return 3;
    }

    @Override
    public final String[] getColumnNames() {
        String colmns[] = {"Branch Name", "City", "State"};

        return colmns;
    }

    @Override
    public final Class getColumnClass(int column) {
        Class[] tClass = {String.class, String.class, String.class};
        return tClass[column];
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        // Rows at or past the end give an empty string, so row 5 of a 5-row list yields "" rather
        // than an exception.
        if (row < rows.size()) {
            // With the flag set, row 0 is the placeholder, showing "All" in the name column and
            // null in the others.
            if (withAll && row == 0) {
                if (col == 0) {
                    return "All";
                } else
                    return null;
            }
            BranchInfo og = (BranchInfo) rows.elementAt(row);
            switch (col) {
                case 0:
                    return og.getBranchName();

                case 1:
                    // A missing city is shown as an empty string.
                    if(og.getCity()!=null)
                        return og.getCity();
                    else
                        return "";
                case 2:
                    // State id zero or below shows a single space; otherwise the name comes from
                    // the secondary state lookup.
                    if(og.getStateId()>0){
                        return dataManager.getSecondaryStateById(og.getStateId()).getName();
                    }
                    else{
                        return " ";
                    }
            }
            // Column indexes outside 0 to 2 fall through to an empty string.
            return "";
        } else
            return "";
    }

    @Override
    public final Vector getRows(boolean withAll) {
        // Returns the stored flagged vector as is, whatever withAll says.
        return rows;
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String aText, boolean withAll) {
        // Any casing of all, such as "ALL", returns the string "All" rather than a BranchInfo, but
        // only while the flag is set.
        if (aText.toLowerCase().equals("all") && withAll) {
            return "All";
        }
        for (int i = 0; i < rows.size(); i++) {
            // Index 0 holds the placeholder when flagged, so it is skipped before the BranchInfo
            // cast.
            if (withAll && i == 0) {
                continue;
            }
            BranchInfo og = (BranchInfo) rows.elementAt(i);
            // Branch names are matched case-sensitively, unlike the other models here.
            if (og.getBranchName().equals(aText)) {
                return og;
            }
        }
        // no match
        return null;
    }

    @Override
    public final void adjustLayout(JTable table, boolean withAll) {

    }

    @Override
    public final void sortByColumn(JTable table) {
        RowSorter sorter = table.getRowSorter();
        // Toggles the branch name column, so repeated calls flip its sort order.
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        // refresh compares this string against the filter model's title.
        return "Company Branch Model";
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter,
                                  boolean withAll) {
        LookupField f = (LookupField) filter;
        AdjustmentListModel info = f.getModel();
        String valueType= info.getTitle();
        // Only a filter titled "Company Branch Model" replaces rows with the flagged source.
        if(valueType.equals("Company Branch Model")){
            // Flags the passed source with the withAll given here, not the showAll stored at
            // construction.
            this.rows = CompletionUiManager.getFlaggedSource(owner,source,withAll);
        }
    }

}
