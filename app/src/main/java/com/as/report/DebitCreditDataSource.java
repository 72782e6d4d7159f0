/*
 * Turns a Vector of VoucherRecord entries into JasperReports rows. next() steps a list iterator
 * and holds the current record, and getFieldValue answers each named field from that record. Field
 * reads are valid only after next() has returned true.
 */
package com.as.report;

import com.as.common.VoucherRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DebitCreditDataSource implements JRDataSource {
    private Iterator iterator;
    private VoucherRecord current;

    public DebitCreditDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        // "drdesc" and the later "name" branch both return the record's name, so two template
        // fields can show the same text.
        if (field.getName().equals("drdesc")) {
            return this.current.getName();
        }
        if (field.getName().equals("debit")) {
            return this.current.getDebit();
        }
        if (field.getName().equals("crdesc")) {
            // The credit-side description comes from the narration.
            return this.current.getNarration();
        }
        if (field.getName().equals("credit")) {
            return this.current.getCredit();
        }
        if (field.getName().equals("GroupName")) {
            return this.current.getGroupName();
        }
        if (field.getName().equals("name")) {
            return this.current.getName();
        }
        // Names are compared exactly and case-sensitively. Any other name gives null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (VoucherRecord)this.iterator.next();
            return true;
        }
        return false;
    }
}
