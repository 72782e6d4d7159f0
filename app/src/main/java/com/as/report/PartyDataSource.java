/*
 * Maps PartyEntry objects from a Vector onto a JasperReports party statement. next() advances a
 * list iterator and keeps the current entry, and getFieldValue returns its name, narration, debit,
 * credit or invoice by exact field name. Field reads are valid only after next() has returned
 * true.
 */
package com.as.report;

import com.as.common.utils.PartyEntry;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class PartyDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * Current entry. It is null before the first successful next(), and each element must be a
     * PartyEntry.
     */
    private PartyEntry current;

    public PartyDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("name")) {
            return this.current.getName();
        }
        if (field.getName().equals("narration")) {
            return this.current.getNarration();
        }
        if (field.getName().equals("debit")) {
            // Debit and credit are passed through as stored, with no null defaults.
            return this.current.getDebit();
        }
        if (field.getName().equals("credit")) {
            return this.current.getCredit();
        }
        if (field.getName().equals("Invoice")) {
            // The field name "Invoice" is matched with its capital letter, and other spellings
            // return null.
            return this.current.getInvoice();
        }
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (PartyEntry)this.iterator.next();
            return true;
        }
        return false;
    }
}
