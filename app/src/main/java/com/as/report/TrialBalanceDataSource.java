/*
 * Adapts a Vector of LedgerEntry rows into a JasperReports data source for a trial balance, one
 * row per next() call in list order. Fields expose the four debit and four credit group ids, the
 * particulars and the amounts. Missing debit or credit amounts are reported as zero. The row whose
 * credit particulars read "Diff.In Trial Balance" has the constructor's difference offset added to
 * its credit.
 */
package com.as.report;

import com.as.common.LedgerEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class TrialBalanceDataSource implements JRDataSource {

    private Iterator rows;
    /**
     * Amount added to the difference row's credit; the default 0.0 leaves it unchanged.
     */
    private double differenceOffset = 0.0d;
    private LedgerEntry currentEntry;

    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("dgroupid1")) {
            return currentEntry.getDebitGroupId1();
        } else if (field.getName().equals("dgroupid2")) {
            return currentEntry.getDebitGroupId2();
        } else if (field.getName().equals("dgroupid3")) {
            return currentEntry.getDebitGroupId3();
        } else if (field.getName().equals("dgroupid4")) {
            return currentEntry.getDebitGroupId4();
        } else if (field.getName().equals("cgroupid1")) {
            return currentEntry.getCreditGroupId1();
        } else if (field.getName().equals("cgroupid2")) {
            return currentEntry.getCreditGroupId2();
        } else if (field.getName().equals("cgroupid3")) {
            return currentEntry.getCreditGroupId3();
        } else if (field.getName().equals("cgroupid4")) {
            return currentEntry.getCreditGroupId4();
        } else if (field.getName().equals("drparticulars")) {
            return currentEntry.getDebitParticulars();
        } else if (field.getName().equals("crparticulars")) {
            return currentEntry.getCreditParticulars();
        } else if (field.getName().equals("credit")) {
            if (currentEntry.getCredit() != null) {
                // trim() ignores surrounding spaces, but the match is otherwise exact and
                // case-sensitive.
                if (currentEntry.getCreditParticulars().trim().equals("Diff.In Trial Balance")) {
                    // Adds the offset in decimal, e.g. credit 100.25 with offset -0.25 gives 100.00.
                    BigDecimal newValue = currentEntry.getCredit().add(BigDecimal.valueOf(this.differenceOffset));
                    System.out.println("Model :" + newValue);
                    return newValue;
                }
                return currentEntry.getCredit();
            }
            // A null credit is reported as zero rather than null.
            return new BigDecimal("0");
        } else if (field.getName().equals("debit")) {
            if (currentEntry.getDebit() != null) {
                return currentEntry.getDebit();
            }
            return new BigDecimal("0");
        }
        // Unmatched field names yield null.
        return null;
    }

    public final boolean next() {
        if (rows.hasNext()) {
            currentEntry = (LedgerEntry) rows.next();
            return true;
        } else {
            return false;
        }
    }

    public TrialBalanceDataSource(Vector items, double diffOffset) {
        rows = items.listIterator();
        this.differenceOffset = diffOffset;
    }
}
