/*
 * Drives a JasperReports ledger, one VoucherRecord per row. next() advances an iterator over the
 * caller's Vector, and getFieldValue reads the current entry, putting placeholders in place of
 * missing narration, name, debit and credit. The "samedate" field does not look at the current
 * entry. It reads a private indexed copy of the list at a separate counter and reports whether
 * that entry's date matches the next one. The counter only stays on the current row if the layout
 * reads "samedate" exactly once per row.
 */
package com.as.report;

import com.as.common.VoucherRecord;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class LedgerDataSource implements JRDataSource {
    private Iterator iterator;
    private VoucherRecord currentEntry;
    /**
     * An index-addressable copy of the entries in the same order the iterator gives them.
     * "samedate" uses it to look one entry ahead.
     */
    private Vector entries;
    /**
     * The most recent non-null date met during "samedate" checks. It stands in for entries that
     * carry no date.
     */
    private Date lastDate;
    /**
     * Counts "samedate" reads, not next() calls. It starts at 0 and grows by one on each read.
     */
    private int index;
    /**
     * Held as the text "true" or "false" because it is handed to the report as a field value. It
     * keeps its last answer between reads.
     */
    private String sameDate;

    public LedgerDataSource(Vector entries) {
    	this.sameDate = "false";
        this.iterator = entries.listIterator();
        this.entries = new Vector();
        for (int i = 0; i < entries.size(); ++i) {
        	VoucherRecord entry = (VoucherRecord)entries.elementAt(i);
        	this.entries.add(entry);
        }
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("narration")) {
            if (this.currentEntry.getNarration() != null) {
                return this.currentEntry.getNarration();
            }
            // A missing narration prints as two spaces instead of null.
            return "  ";
        }
        if (field.getName().equals("debit")) {
            if (this.currentEntry.getDebit() != null) {
                return this.currentEntry.getDebit();
            }
            // A null debit is reported as BigDecimal.ZERO, so sums over the column still add up.
            return BigDecimal.ZERO;
        }
        if (field.getName().equals("v_date")) {
            return this.currentEntry.getDate();
        }
        if (field.getName().equals("credit")) {
            if (this.currentEntry.getCredit() != null) {
                return this.currentEntry.getCredit();
            }
            return BigDecimal.ZERO;
        }
        if (field.getName().equals("name")) {
            if (this.currentEntry.getName() != null) {
                return this.currentEntry.getName();
            }
            return "  ";
        }
        if (field.getName().equals("v_type")) {
            return this.currentEntry.getVoucherType();
        }
        if (field.getName().equals("vou_no")) {
            return this.currentEntry.getVoucherNo();
        }
        if (field.getName().equals("samedate")) {
            // Tells whether the entry at index shares its date with the next one;
            // an entry without a date counts as having the last date seen.
            if (this.index == this.entries.size() - 1) {
                // The final entry has no successor, so it always answers "true". Example with
                // dates D1, D1, D2: the reads answer "true" (D1 equals D1), then "false" (D1
                // differs from D2), then "true" (last entry).
                sameDate = "true";
            } else {
            	VoucherRecord entry = (VoucherRecord)entries.elementAt(index);
            	VoucherRecord nextEntry = (VoucherRecord)entries.elementAt(index+1);
            	if (entry.getDate() != null) {
            		this.lastDate = entry.getDate();
            		if (nextEntry.getDate() != null) {
            			if (entry.getDate().compareTo(nextEntry.getDate()) == 0) {
            				sameDate = "true";
            			} else {
                            sameDate = "false";
            			} 
            		} else {
            			// A dated entry followed by an undated one counts as the same date.
            			sameDate= "true";
            		}
            	} else {
            		// For an undated entry, an undated successor counts as the same date.
            		// Otherwise the last date seen is compared with the successor's date, and the
            		// answer is "false" if no date has been seen yet.
            		if (nextEntry.getDate() == null) {
            			sameDate = "true";
            		} else if (this.lastDate != null && this.lastDate.compareTo(nextEntry.getDate()) == 0) {
            			sameDate = "true";
            		} else {
                        sameDate = "false";
            		}
            	}
            }
            ++this.index;
            return sameDate;
        }
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.currentEntry = (VoucherRecord)this.iterator.next();
            return true;
        }
        // For an empty Vector this returns false at once, and no field is ever read.
        return false;
    }
}
