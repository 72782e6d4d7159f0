/*
 * Lists the items whose closing stock is at or below their reorder level, in a read-only report
 * table. The constructor titles the view, makes this model the table's data source and fills it at
 * once through refreshTable. refreshTable rebuilds the row list from every item the context holds,
 * and getValueAt reads cells from that list.
 */
package com.as.client.asui.common;

import com.as.common.messages.Item;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * Reorder report: the items whose closing stock has fallen to their reorder level or below,
 * worked out from the items held by the central context (reorder level as
 * BillCalculator.lookupItemAmount gives it).
 */
public final class ReorderReport implements ReportTableModel {

    private static final String[] COLUMNS = {"S.No", "Item", "Closing", "Reorder Level"};

    private final ClientDataCache context;
    private final AsuiReportPanelTopComponent view;
    private Vector<Item> rows = new Vector<>();

    public ReorderReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        this.context = context;
        this.view = view;
        view.setReportTitle(getReportTitle());
        // The model is set as the data source before refreshTable runs, so the first setRows
        // reaches a table that already reads this model.
        view.getTable().setDataSource(this);
        refreshTable();
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS;
    }

    @Override
    public int getVisibleColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public Class getcolumnClass(int index) {
        // Column 0 gives the serial-number renderer as its class, columns 2 and 3 (closing and
        // level) give BigDecimal, and the item name column gives String.
        return index == 0 ? SerialNumberCellRenderer.class : index >= 2 ? BigDecimal.class : String.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        Item item = rows.elementAt(row);
        switch (col) {
            case 0:
                return row + 1;
            case 1:
                return item.getItemName();
            case 2:
                return ValueFormatter.nonNullAmount(item.getClosing());
            default:
                // The level is looked up again for each cell, with the same arguments refreshTable
                // used, rather than being stored with the row.
                return BillCalculator.lookupItemAmount(item.getId(), 0L, 0L);
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public boolean showTotalForColumn(int col) {
        return false;
    }

    @Override
    public String getReportTitle() {
        return "Reorder Report";
    }

    @Override
    public String getParentName() {
        return "Reports";
    }

    @Override
    public void setTableAttributes() {
    }

    /** Items with a positive reorder level and a closing stock not above it. */
    @Override
    public void refreshTable() {
        Vector<Item> below = new Vector<>();
        for (Item item : context.getItemsById().values()) {
            BigDecimal level = BillCalculator.lookupItemAmount(item.getId(), 0L, 0L);
            // A null or non-positive level excludes the item. A null closing is passed through
            // nonNullAmount before the comparison. For example, closing 5 with level 5 is listed
            // because the comparison gives 0, while closing 6 is not.
            if (level != null && level.signum() > 0
                    && ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(item.getClosing()), level) <= 0) {
                below.add(item);
            }
        }
        // The list is built apart and then swapped in whole, so getValueAt never reads a
        // half-filled list.
        rows = below;
        view.getTable().setRows(rows);
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
    }
}
