package com.as.report;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.common.LedgerEntry;
import com.as.common.VoucherRecord;

import java.math.BigDecimal;
import java.util.Vector;

import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

/** The rows the trial balance and the ledger books hand to their reports. */
public class LedgerSourcesTest {

    private static JRDesignField field(String name) {
        JRDesignField field = new JRDesignField();
        field.setName(name);
        return field;
    }

    /** The difference line's credit 100.10 shifted by 0.05 reads 100.15. */
    @Test
    public void trialBalanceDifferenceLineAddsTheOffsetExactly() throws Exception {
        LedgerEntry diff = new LedgerEntry();
        set(diff, "creditParticulars", "Diff.In Trial Balance");
        set(diff, "credit", new BigDecimal("100.10"));
        Vector rows = new Vector();
        rows.add(diff);
        TrialBalanceDataSource source = new TrialBalanceDataSource(rows, 0.05d);
        source.next();
        assertEquals(new BigDecimal("100.15"), source.getFieldValue(field("credit")));
    }

    /** A ledger opening with an undated row, then a dated one: the first row starts no same-date run. */
    @Test
    public void ledgerWithUndatedFirstRowTellsItsDates() throws Exception {
        VoucherRecord opening = new VoucherRecord();
        VoucherRecord sale = new VoucherRecord();
        sale.setDate(java.sql.Date.valueOf("2024-04-02"));
        Vector rows = new Vector();
        rows.add(opening);
        rows.add(sale);
        LedgerDataSource source = new LedgerDataSource(rows);
        source.next();
        assertEquals("false", source.getFieldValue(field("samedate")));
    }
}
