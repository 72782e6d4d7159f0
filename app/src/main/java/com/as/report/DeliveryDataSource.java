/*
 * Serves InvoiceHeader records to a JasperReports layout that uses challan-style field names.
 * next() moves through the Vector one header at a time, and getFieldValue translates each field
 * name to an invoice getter. Reads before the first successful next() have no current header.
 */
package com.as.report;

import com.as.common.InvoiceHeader;
import com.as.common.utils.AppSettings;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DeliveryDataSource implements JRDataSource {
    private Iterator iterator;
    private InvoiceHeader current;

    public DeliveryDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("challan_no")) {
            // The "challan_no" field is answered with the invoice number, so a challan template
            // can print invoices unchanged.
            return this.current.getInvoiceNo();
        }
        if (field.getName().equals("v_date")) {
            // The date goes through AppSettings.formatDate, so its text follows the application's
            // date format rather than Date.toString().
            return AppSettings.formatDate(this.current.getDate());
        }
        if (field.getName().equals("name")) {
            return this.current.getModuleName();
        }
        if (field.getName().equals("boy")) {
            // The "boy" column is filled from the invoice destination.
            return this.current.getDestination();
        }
        if (field.getName().equals("amount")) {
            return this.current.getTotalAmount();
        }
        if (field.getName().equals("del_by")) {
            // The delivered-by value is returned as the getter gives it, with no name lookup.
            return this.current.getDeliveredBy();
        }
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (InvoiceHeader)this.iterator.next();
            return true;
        }
        return false;
    }
}
