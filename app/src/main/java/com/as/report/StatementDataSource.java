/*
 * Feeds a Vector of StatementLine objects to a report fill. next() advances an iterator and keeps
 * the current line, and getFieldValue maps each field name to that line's getter. next() must
 * return true before any field is read.
 */
package com.as.report;

import com.as.common.StatementLine;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds job-work account statement lines (com.as.common.StatementLine) to a JasperReports fill,
 * one per call to next().
 */
public final class StatementDataSource implements JRDataSource {
    private Iterator iterator;
    private StatementLine current;

    public StatementDataSource(Vector dataRecords) {
        // This iterates the caller's vector directly, so changing the vector during the fill makes
        // the iterator throw ConcurrentModificationException.
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        switch (field.getName()) {
            case "description": {
                return this.current.getDescription();
            }
            case "amount": {
                return this.current.getAmount();
            }
            case "label": {
                return this.current.getLabel();
            }
            case "balance": {
                return this.current.getBalance();
            }
            case "issued": {
                return this.current.getIssued();
            }
            case "received": {
                return this.current.getReceived();
            }
            case "date": {
                return this.current.getDate();
            }
        }
        // A field name not listed above yields null rather than an error.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            // An element that is not a StatementLine throws ClassCastException here.
            this.current = (StatementLine) this.iterator.next();
            return true;
        }
        return false;
    }
}
