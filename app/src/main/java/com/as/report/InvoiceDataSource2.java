/*
 * Adapts a Vector of DispatchRecord entries for a JasperReports dispatch or invoice listing.
 * next() advances a list iterator and holds one record, and getFieldValue answers customer,
 * invoice, item, quantity, value and transport fields from it by exact name. Reading fields before
 * next() has returned true finds no record.
 */
package com.as.report;

import com.as.common.DispatchRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class InvoiceDataSource2 implements JRDataSource {
    private Iterator iterator;
    /**
     * Current row, replaced on each successful next(). Elements that are not DispatchRecord make
     * the cast fail.
     */
    private DispatchRecord current;

    public InvoiceDataSource2(Vector dataRecords) {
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
            // "invoice_date" and "invoice_no" are two separate fields, each read from its own
            // getter.
            return this.current.getInvoiceDate();
        }
        if (field.getName().equals("invoice_no")) {
            return this.current.getInvoiceNo();
        }
        if (field.getName().equals("item_name")) {
            return this.current.getItemName();
        }
        if (field.getName().equals("qty")) {
            return this.current.getQty();
        }
        if (field.getName().equals("value")) {
            // The "value" field comes straight from the record, with no calculation done here.
            return this.current.getValue();
        }
        if (field.getName().equals("transporter_name")) {
            return this.current.getTransporterName();
        }
        if (field.getName().equals("grno_date")) {
            // The GR number and its date arrive as one combined field from the record.
            return this.current.getGrNoDate();
        }
        // Unrecognised names return null, and the template then shows an empty cell.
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
