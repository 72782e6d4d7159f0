/*
 * Supplies a four-column lookup list of scheme messages: UID, scheme name, linked project name and
 * formatted amount. Rows are read through CompletionUiManager.getFlaggedSource with the withAll
 * flag, and under that flag row 0 stands for an "All" choice. Project names are resolved per cell
 * from the application cache's fund entries, so that cache must hold each scheme's project before
 * the table is drawn. refresh reloads every cached scheme when the filter model's title matches
 * this class's title.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.SchemeMessage;
import com.as.common.messages.fund.ProjectInfo;
import com.as.interfaces.AdjustmentListModel;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

final class ProjectSchemeTableModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    private Vector<SchemeMessage> rows;
    private Vector baseRows;

    ProjectSchemeTableModel(CompletionUiManager owner, Vector rows) {
        this.owner =owner;
        this.rows=rows;
        this.baseRows =this.rows;
    }

    @Override
    public final int getColumnCount() {
        return 4;
    }

    @Override
    public final String[] getColumnNames() {
        String columNames[] = {"UID", "Scheme Name", "Project", "Amount"};
        return columNames;
    }

    @Override
    public final Class getColumnClass(int column) {
        Class types[] = {String.class, String.class, String.class, String.class};
        return types[column];
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        // Row 0 under withAll is the All entry; only its first column has text.
        if (withAll && row == 0) {
            if (col == 0) {
                return "All";
            } else
                return null;
        }
        SchemeMessage i = (SchemeMessage) getRows(withAll).elementAt(row);
        switch (col) {
            case 0:
                return i.getUid();

            case 1:
                return i.getSchemeName();
            case 2:
                // The scheme carries only a project id. The name comes from the cached fund entry
                // with that id, cast to ProjectInfo.
                ProjectInfo pInfo = (ProjectInfo) AppCache.getInstance().getFundEntries().getById(i.getProjectId());
                return pInfo.getProjectName();

            case 3:
                ClientDataCache.getInstance();
                BigDecimal amount = i.getAmount();
                // The BigDecimal amount is shown as the text produced by the default
                // AdcNumberFormatter.
                return AdcNumberFormatter.getDefault().setAmount(amount);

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
        // "all" in any case becomes the All marker only under withAll. Otherwise it is searched
        // for as a UID like any other text.
        if (text.toLowerCase().equals("all") && withAll) {
            return "All";
        }
        Vector sortedRows=CompletionUiManager.getFlaggedSource(owner,this.rows,withAll);
        for (int i = withAll ? 1 : 0; i < sortedRows.size(); i++) {
            // The first scheme whose UID text equals the input, ignoring case, is returned.
            // Appending "" turns the UID into text whatever its type.
            if (text.equalsIgnoreCase(((SchemeMessage)sortedRows.elementAt(i)).getUid() + "")) {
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
        return "Project Scheme";
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter, boolean withAll) {
        LookupField f = (LookupField) filter;
        AdjustmentListModel info = f.getModel();
        String valueType= info.getTitle();
        // Reloads the full cached scheme collection, cast to Vector, only when the filter's model
        // title is "Project Scheme". The source argument is not read.
        if(valueType.equals("Project Scheme")){
            Collection all=AppCache.getInstance().getSchemeDetails().getAll();
            this.rows=CompletionUiManager.getFlaggedSource(owner, (Vector) all, withAll);
        }
    }

}
