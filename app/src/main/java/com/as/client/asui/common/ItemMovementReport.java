package com.as.client.asui.common;

import com.as.common.messages.ItemRecord;

/**
 * Item movement report (Fast Item / Slow Item): the items with their sale quantity and closing
 * stock in the period, as the server lists them (ItemRecord rows).
 */
public final class ItemMovementReport extends ResponseRowsReport {

    public ItemMovementReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Item Movement Report", "Item", "Group", "Sale Qty", "Closing Stock");
    }

    @Override
    protected Object cell(Object row, int col) {
        if (!(row instanceof ItemRecord)) {
            return super.cell(row, col);
        }
        ItemRecord item = (ItemRecord) row;
        switch (col) {
            case 1:
                return item.getItemName();
            case 2:
                return item.getGroupName();
            case 3:
                return item.getSaleQty();
            default:
                return item.getClosingStock();
        }
    }
}
