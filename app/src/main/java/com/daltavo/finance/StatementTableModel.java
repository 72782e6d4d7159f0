/*
 * Backs the clearing statement table: the panel sets titles and column count, then clears and adds
 * statements, and each cell is worked out on demand from its statement's dates and title.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.ClearingRequest;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The clearing statement panel's table: one row per clearing period (ClearingRequest), its debit
 * and credit from/to dates and its description, under the titles the panel sets.
 */
final class StatementTableModel extends AbstractTableModel {
    private final ClearingStatementPanel owner;
    /** The statements shown; the panel reads and replaces this list itself. */
    Vector rows = new Vector();
    private String[] columnTitles = new String[0];
    private int totalColumns;

    StatementTableModel(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    void setColumnTitles(String[] titles) {
        this.columnTitles = titles;
        fireTableStructureChanged();
    }

    void setTotalColumns(int count) {
        this.totalColumns = count;
        fireTableStructureChanged();
    }

    void clearRows() {
        rows.clear();
        fireTableDataChanged();
    }

    void addStatement(ClearingRequest statement) {
        rows.add(statement);
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        // The panel may replace rows directly, possibly with null; then the table shows no rows.
        return rows == null ? 0 : rows.size();
    }

    @Override
    public int getColumnCount() {
        // The count comes only from setTotalColumns, not from the titles' length; until it is set
        // the table has no columns.
        return totalColumns;
    }

    @Override
    public String getColumnName(int column) {
        // Titles and column count are set separately; with 7 columns but 5 titles, columns 5 and 6
        // show an empty header rather than throwing.
        return column < columnTitles.length ? columnTitles[column] : "";
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Every row must be a ClearingRequest, or the cast throws.
        ClearingRequest statement = (ClearingRequest) rows.elementAt(row);
        switch (column) {
            case 0:
                return ClientUtils.toDateText(statement.getDebitFromDate());
            case 1:
                return ClientUtils.toDateText(statement.getDebitToDate());
            case 2:
                return ClientUtils.toDateText(statement.getCreditFromDate());
            case 3:
                return ClientUtils.toDateText(statement.getCreditToDate());
            case 4:
                return statement.getTitle();
            default:
                return "";
        }
    }
}
