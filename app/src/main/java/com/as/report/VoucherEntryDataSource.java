/*
 * Feeds BatchRecord entries to a JasperReports voucher entry layout. next() advances a list
 * iterator over the Vector and keeps the record, and getFieldValue returns narration, debit,
 * credit, item, date, type or quantity by exact field name. Fields are read only after next() has
 * returned true.
 */
package com.as.report;

import com.as.common.BatchRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class VoucherEntryDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * The record from the latest successful next(). Elements must be BatchRecord.
     */
    private BatchRecord current;

    public VoucherEntryDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("narration")) {
            if (this.current.getNarration() == null) {
                // A null narration becomes "", so the text field never gets null.
                return "";
            }
            return this.current.getNarration();
        }
        if (field.getName().equals("debit")) {
            // Debit and credit are returned as stored, with no default for null.
            return this.current.getDebit();
        }
        if (field.getName().equals("item")) {
            return this.current.getItem();
        }
        if (field.getName().equals("v_date")) {
            return this.current.getDate();
        }
        if (field.getName().equals("credit")) {
            return this.current.getCredit();
        }
        if (field.getName().equals("type")) {
            // The type is passed through for the template to show as it chooses.
            return this.current.getType();
        }
        if (field.getName().equals("qty")) {
            return this.current.getQty();
        }
        // Any other name gives null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (BatchRecord)this.iterator.next();
            return true;
        }
        return false;
    }
}
