/*
 * Supplies a three-column lookup list of fund scheme rows: the scheme's UID, the expense ledger
 * account's name and a formatted balance. Each row holds only ids, so both text columns are
 * resolved per cell. The scheme comes from the application cache's scheme details and the expense
 * from ClientDataCache's ledger accounts by id. An id of zero or below shows as an empty string.
 * Rows are read through CompletionUiManager.getFlaggedSource with withAll, where row 0 stands for
 * an "All" choice. Searching matches the resolved scheme UID, and refresh re-flags the rows
 * already held instead of reloading them.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.LedgerAccount;
import com.as.common.messages.fund.FundScheme;
import com.as.common.messages.SchemeMessage;
import com.as.interfaces.AdjustmentListModel;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

final class SchemeExpenseTableModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    private Vector<FundScheme> rows;
    private Vector baseRows;

    SchemeExpenseTableModel(CompletionUiManager owner, Vector rows) {
        this.owner =owner;
        this.rows=rows;
        this.baseRows =this.rows;
    }

    @Override
    public final int getColumnCount() {
        return 3;
    }

    @Override
    public final String[] getColumnNames() {
        String columNames[] = {"Scheme", "Expense", "Balance"};
        return columNames;
    }

    @Override
    public final Class getColumnClass(int column) {
        Class types[] = {String.class, String.class, BigDecimal.class};
        return types[column];
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        if (withAll && row == 0) {
            if (col == 0) {
                return "All";
            } else
                return null;
        }
        FundScheme i = (FundScheme) getRows(withAll).elementAt(row);
        switch (col) {
            case 0:
                // A scheme id of zero or below means no scheme is linked, so the cell stays empty
                // and no cache lookup happens.
                if(i.getSchemeId()>0){
                    SchemeMessage sch=AppCache.getInstance().getSchemeDetails().getById(i.getSchemeId());
                    return sch.getUid();
                }
                else
                    return "";


            case 1:
                if(i.getExpenseId()>0){
                    // The ledger account map is keyed by expense id; the account's name is
                    // displayed, not the id.
                    LedgerAccount acc=ClientDataCache.getInstance().getLedgerAccountsById().get(i.getExpenseId());
                    return acc.getName();
                }
                else
                    return "";

            case 2:
                ClientDataCache.getInstance();
                BigDecimal balance = i.getBalance();
                // The balance is passed through the default AdcNumberFormatter before display.
                return AdcNumberFormatter.getDefault().setAmount(balance);


        }
        return "";
    }

    @Override
    public final Vector getRows(boolean withAll) {
        return CompletionUiManager.getFlaggedSource(owner, rows, withAll);
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String text, boolean withAll) {
        if (text.toLowerCase().equals("all") && withAll) {
            return "All";
        }
        Vector sortedRows=CompletionUiManager.getFlaggedSource(owner,this.rows,withAll);
        for (int i = withAll ? 1 : 0; i < sortedRows.size(); i++) {
            FundScheme sch=(FundScheme) sortedRows.elementAt(i);
            // A row without a scheme id keeps an empty UID, so it matches only empty search text.
            // For example, a row with scheme id 0 and input "" returns that row.
            String fScheme="";
            if(sch.getSchemeId()>0){
                SchemeMessage schDetail=AppCache.getInstance().getSchemeDetails().getById(sch.getSchemeId());
                fScheme=schDetail.getUid();
            }
            if (text.equalsIgnoreCase(fScheme)) {
                return sortedRows.elementAt(i);
            }
        }
        return null;
    }

    @Override
    public final void adjustLayout(JTable table, boolean createItrator) {
    }

    @Override
    public final void sortByColumn(JTable table) {
        RowSorter sorter = table.getRowSorter();
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Scheme Expense Type";
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter, boolean withAll) {
        LookupField f = (LookupField) filter;
        AdjustmentListModel info = f.getModel();
        String valueType= info.getTitle();
        if(valueType.equals("Scheme Expense Type")){
            // No cache reload happens here. The rows already held are passed through
            // getFlaggedSource again with the new withAll flag, and the source argument is unused.
            Vector all=this.rows;
            this.rows=CompletionUiManager.getFlaggedSource(owner, all, withAll);
        }
    }

}
