/*
 * Presents DispatchRecord entries to a JasperReports detail layout. next() walks the Vector
 * through a list iterator and stores the current record, and getFieldValue maps each exact field
 * name to a getter on that record. Only the nine names listed here get a value, and every other
 * name gives null. Field reads are meaningful only after next() has returned true.
 */
package com.as.report;

import com.as.common.DispatchRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class InvoiceDetailDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * The record last delivered by next(). It stays null until the first successful call.
     */
    private DispatchRecord current;

    public InvoiceDetailDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("customer_name")) {
            return this.current.getCustomerName();
        }
        if (field.getName().equals("customer_station")) {
            return this.current.getCustomerStation();
        }
        if (field.getName().equals("rc_no")) {
            return this.current.getRcNo();
        }
        if (field.getName().equals("invoice_date")) {
            return this.current.getInvoiceNo();
        }
        if (field.getName().equals("item_name")) {
            return this.current.getItemName();
        }
        if (field.getName().equals("qty")) {
            // Quantity and value are passed through unchanged from the record.
            return this.current.getQty();
        }
        if (field.getName().equals("value")) {
            return this.current.getValue();
        }
        if (field.getName().equals("transporter_name")) {
            return this.current.getTransporterName();
        }
        if (field.getName().equals("grno_date")) {
            return this.current.getGrNoDate();
        }
        // Unmatched names, including any not listed above, yield null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (DispatchRecord)this.iterator.next();
            return true;
        }
        return false;
    }
}
