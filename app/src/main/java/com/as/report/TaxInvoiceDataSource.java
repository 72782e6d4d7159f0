/*
 * Supplies TaxInvoiceRecord rows to a JasperReports tax invoice layout. next() walks the Vector
 * and holds the current record, and getFieldValue answers date, number, party, amounts, tax splits
 * and remarks by exact name. Two fields, "type" and "afterTax1", are built here rather than
 * returned as stored. Reads before next() has returned true have no record.
 */
package com.as.report;

import com.as.common.TaxInvoiceRecord;
import com.as.common.utils.AppSettings;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class TaxInvoiceDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * Record from the last successful next(). Every element must be a TaxInvoiceRecord.
     */
    private TaxInvoiceRecord current;

    public TaxInvoiceDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("i_date")) {
            // The date is turned into text with AppSettings.formatDate before it reaches the
            // report.
            return AppSettings.formatDate(this.current.getDate());
        }
        if (field.getName().equals("invoice_no")) {
            return this.current.getInvoiceNo();
        }
        if (field.getName().equals("name")) {
            return this.current.getName();
        }
        if (field.getName().equals("destination")) {
            return this.current.getDestination();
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
        if (field.getName().equals("TaxableAmt")) {
            // The taxable amount has its own getter and is not taken from the total.
            return this.current.getTaxableAmount();
        }
        if (field.getName().equals("remark")) {
            // The field is named "remark" in the singular here. A field named "remarks" would get
            // null.
            return this.current.getRemark();
        }
        if (field.getName().equals("type")) {
            // The type is boxed into a Long, so the report field sees that class.
            return new Long(this.current.getType());
        }
        if (field.getName().equals("bookName")) {
            return this.current.getBookName();
        }
        if (field.getName().equals("cgstsgst")) {
            return this.current.getCgstSgst();
        }
        if (field.getName().equals("gst")) {
            return this.current.getGst();
        }
        if (field.getName().equals("igst")) {
            return this.current.getIgst();
        }
        if (field.getName().equals("afterTax1")) {
            // Total plus excise, for example 500 + 60 = 560. Neither amount may be null, because
            // add is called on them.
            return this.current.getTotalAmount().add(this.current.getExciseAmount());
        }
        if (field.getName().equals("discount")) {
            return this.current.getDiscount();
        }
        // Unknown field names give null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (TaxInvoiceRecord)this.iterator.next();
            return true;
        }
        return false;
    }
}
