/*
 * Supplies a work order's outgoing item lines to a JasperReports sub-report. next() advances over
 * the given vector and keeps the current WorkOrderItem, and getFieldValue maps each field name to
 * a value from that item. Item names and quantity formatting come from the printer's shared app
 * cache, while type and style names come from ValueFormatter's static lookups.
 */
package com.landetec;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.WorkOrderItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Row source for a work order's outgoing items; it mirrors InItemDataSource field for field.
 */
public final class OutItemDataSource implements JRDataSource {

    private final Iterator rows;
    private WorkOrderItem row;
    private WorkOrderPrinter printer;

    @Override
    public final Object getFieldValue(final JRField field) {
        switch (field.getName()) {
            case "i_name":
                // A zero item id prints blank; otherwise the item must exist in the shared item
                // map.
                if (this.row.getItemId() > 0) {
                    return this.printer.app.getItemsById().get(this.row.getItemId()).getName();
                } else {
                    return "";
                }

            case "type":
                return ValueFormatter.typeName(this.row.getTypeId(), false);

            case "remarks":
                return this.row.getRemarks();

            case "style":
                return ValueFormatter.styleName(this.row.getStyleId(), false);

            case "qty":
                // The quantity is formatted with the item id through the cache's menu-state
                // formatter.
                return this.printer.app.getMenuState().formatQuantity(this.row.getItemId(), this.row.getQty());

        }
        // Field names not matched above yield null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.rows.hasNext()) {
            this.row = (WorkOrderItem) this.rows.next();
        } else {
            return false;
        }
        return true;
    }

    public OutItemDataSource(final WorkOrderPrinter printer, final Vector paramsVector) {
        // The printer is kept for its app cache, which the item-name and quantity fields read on
        // every row.
        this.printer = printer;
        this.rows = paramsVector.listIterator();
    }

}
