/*
 * Supplies the incoming item lines of one work order to a JasperReports subreport, one
 * WorkOrderItem per row. Item names and quantity formatting come from the client cache held by the
 * owning WorkOrderPrinter. Type and style names come from static ValueFormatter lookups.
 */
package com.landetec;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.WorkOrderItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class InItemDataSource implements JRDataSource {

    private final Iterator rows;
    private WorkOrderItem row;
    private WorkOrderPrinter printer;

    @Override
    public final Object getFieldValue(final JRField field) {
        switch (field.getName()) {
            case "i_name":
                // An item id of zero or below means there is no item to look up, so an empty name
                // is printed instead of querying the cache.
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
                // Quantity text depends on the item, so the formatter receives the item id
                // together with the amount.
                return this.printer.app.getMenuState().formatQuantity(this.row.getItemId(), this.row.getQty());

        }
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

    public InItemDataSource(final WorkOrderPrinter printer, final Vector paramsVector) {
        this.printer = printer;
        this.rows = paramsVector.listIterator();
    }

}
