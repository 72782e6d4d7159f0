/*
 * Supplies PaymentEntry rows to a JasperReports payment layout. next() moves a list iterator over
 * the Vector and keeps the entry, and getFieldValue answers name, ledger group, narration, amount,
 * cheque and invoice fields from it. Fields should be read only after next() has returned true.
 */
package com.as.report;

import com.as.common.PaymentEntry;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class PaymentDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * The entry from the last successful next(). The cast there requires PaymentEntry elements.
     */
    private PaymentEntry current;

    public PaymentDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("name")) {
            return this.current.getName();
        }
        if (field.getName().equals("led_group")) {
            // The template field "led_group" is fed from the entry's ledger group.
            return this.current.getLedgerGroup();
        }
        if (field.getName().equals("narration")) {
            return this.current.getNarration();
        }
        if (field.getName().equals("amount")) {
            return this.current.getAmount();
        }
        if (field.getName().equals("Cheque")) {
            return this.current.getCheque();
        }
        // Only this name is compared ignoring case, so "invoice" and "INVOICE" also match. All the
        // other names must match exactly.
        if (field.getName().equalsIgnoreCase("Invoice")) {
            return this.current.getInvoice();
        }
        // An unknown field name yields null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (PaymentEntry)this.iterator.next();
            return true;
        }
        return false;
    }
}
