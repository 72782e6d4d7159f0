/*
 * Exposes work orders to the main work order report, one WorkOrderRecord per row. For each order
 * it hands the report two nested data sources: outgoing entries through OutItemDataSource and
 * incoming items through InItemDataSource. Both nested sources share the same WorkOrderPrinter.
 */
package com.landetec;

import com.as.common.messages.JobCardRecord;
import com.as.common.messages.WorkOrderRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class WorkOrderDataSource implements JRDataSource {

    private final Iterator rows;
    private WorkOrderRecord order;
    private WorkOrderPrinter printer;

    @Override
    public final Object getFieldValue(final JRField field) {
        switch (field.getName()) {
            case "process":
                // The process name comes from a cached JobCardRecord, looked up by the order's
                // process id together with the fixed arguments 56 and 5002.
                return ((JobCardRecord) this.printer.app.getCachedValue(this.order.getProcessId(), 56, 5002)).getName();

            case "artNo":
                return this.order.getArtNo();

            case "orderNo":
                return this.order.getOrderNo();

            case "date":
                return this.printer.app.getMenuState().formatDate(this.order.getDate());

            case "out_Item":
                // A new nested source is created on each call, so every read of this field starts
                // again at the order's first entry.
                return new OutItemDataSource(this.printer, this.order.getEntries());

            case "in_Item":
                return new InItemDataSource(this.printer, this.order.getInItems());

        }
        return null;
    }

    @Override
    public final boolean next() {
        if (this.rows.hasNext()) {
            this.order = (WorkOrderRecord) this.rows.next();
        } else {
            return false;
        }
        return true;
    }

    public WorkOrderDataSource(final WorkOrderPrinter printer, final Vector paramsVector) {
        this.printer = printer;
        this.rows = paramsVector.listIterator();
    }

}
