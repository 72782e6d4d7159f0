/*
 * Checks the account summary's row total, read from the report's last column, under two summary
 * types. With type 3 the total is debit minus credit, and with type 1 it is the record's plain
 * amount. Each test fills one DataRecord, setting private fields by reflection through
 * PrintTestSupport.set, and passes it to the total helper.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.DataRecord;
import com.as.common.messages.ItemRateResponse;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** The account summary totals each account's row: debit columns and plain amounts add, credit ("Cr ") columns subtract. */
public class AccountSummaryReportTest {

    /**
     * Wraps the single record in a reply, sets its summaryType reflectively, loads it into a new
     * report, and reads row 0 at the last column index. stripTrailingZeros and toPlainString turn
     * 300.00 into "300", so the string comparison ignores scale.
     */
    private static String total(int summaryType, DataRecord record) throws Exception {
        Vector records = new Vector();
        records.add(record);
        ItemRateResponse reply = new ItemRateResponse();
        reply.setRecords(records);
        set(reply, "summaryType", summaryType);
        AccountSummaryReport report = new AccountSummaryReport(null, new AsuiReportPanelTopComponent());
        report.setReportData(reply);
        return ((BigDecimal) report.getValueAt(0, report.getColumnNames().length - 1)).stripTrailingZeros().toPlainString();
    }

    @Test
    public void aCreditorsGroupIsTotalledByItsDebitAndCreditColumns() throws Exception {
        DataRecord record = new DataRecord();
        record.setAccountName("Mehta & Sons");
        set(record, "columnGroup", "Sundry Creditors");
        set(record, "columnLabel", "Apr");
        set(record, "debit", new BigDecimal("500"));
        set(record, "credit", new BigDecimal("200"));
        // Summary type 3 gives debit 500 less credit 200, which is 300.
        assertEquals("300", total(3, record));
    }

    @Test
    public void aCreditorsGroupAmountAddsInTheSummary() throws Exception {
        DataRecord record = new DataRecord();
        record.setAccountName("Mehta & Sons");
        set(record, "columnGroup", "Sundry Creditors");
        set(record, "columnLabel", "Apr");
        record.setAmount(new BigDecimal("500"));
        // With no debit or credit set and summary type 1, the total is the amount as given, 500.
        assertEquals("500", total(1, record));
    }
}
