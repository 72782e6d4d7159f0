/*
 * Provides InvoiceHeader rows to a JasperReports sales invoice register. next() advances a list
 * iterator over the Vector and stores the header, and getFieldValue returns amounts, tax parts,
 * names and remarks from it. Some fields are derived from other values. Field reads are valid only
 * after next() has returned true.
 */
package com.as.report;

import com.as.common.InvoiceHeader;
import com.as.common.utils.AppSettings;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class SalesInvoiceDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * Header from the latest successful next(). It is null until then.
     */
    private InvoiceHeader current;

    public SalesInvoiceDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("i_date")) {
            // The date is formatted through AppSettings, so the report receives text, not a Date.
            return AppSettings.formatDate(this.current.getDate());
        }
        if (field.getName().equals("invoice_no")) {
            return this.current.getInvoiceNo();
        }
        if (field.getName().equals("name")) {
            return this.current.getModuleName();
        }
        if (field.getName().equals("destination")) {
            return this.current.getDestination();
        }
        if (field.getName().equals("gst")) {
            // The "gst" field is answered from getOldName().
            return this.current.getOldName();
        }
        if (field.getName().equals("discount")) {
            return this.current.getDiscount();
        }
        if (field.getName().equals("total_amount")) {
            return this.current.getTotalAmount();
        }
        if (field.getName().equals("excise_amount")) {
            return this.current.getExciseAmount();
        }
        if (field.getName().equals("tax_amount")) {
            return this.current.getTaxAmount();
        }
        if (field.getName().equals("grand_total")) {
            return this.current.getGrandTotal();
        }
        if (field.getName().equals("type")) {
            return this.current.getType();
        }
        if (field.getName().equals("cgstsgst")) {
            return this.current.getCgstSgst();
        }
        if (field.getName().equals("igst")) {
            return this.current.getIgst();
        }
        if (field.getName().equals("bookName")) {
            return this.current.getBookName();
        }
        if (field.getName().equals("TaxableAmt")) {
            // "TaxableAmt" returns the same total amount as "total_amount".
            return this.current.getTotalAmount();
        }
        if (field.getName().equals("remarks")) {
            return this.current.getRemarks();
        }
        if (field.getName().equals("afterTax1")) {
            // Computed as total plus excise, for example 1000 + 120 = 1120. Both amounts must be
            // non-null, since add is called on the total with the excise as its argument.
            return this.current.getTotalAmount().add(this.current.getExciseAmount());
        }
        if (field.getName().equals("Adjustments")) {
            return this.current.getAdjustments();
        }
        // Unmatched names return null.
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
