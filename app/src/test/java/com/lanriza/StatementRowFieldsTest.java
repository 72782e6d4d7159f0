/*
 * Builds one MessageRow and reads it through StatementDataSource2 and VoucherDataSource4. Each
 * must give the invoice number, entry date, interest and deduction as the vno, date, discamt and
 * others fields. The same row then fills AdjustmentReport.rep, and the printed cells are checked.
 * A second test gives AdjustmentStatementPrinter one bill of 100 and two receipts, and checks that
 * the outstanding in its last row is what the receipts leave. Every expected date string uses the
 * company's date format, which is set up by initDateFormat.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.MessageRow;
import com.as.report.ReportLoader;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

/**
 * The statement rows the printers build (invoice no, entry date, interest, deduction) reach the
 * statement templates through both statement data sources.
 */
public class StatementRowFieldsTest {

    /**
     * getFieldValue receives a design field that carries nothing but the name, so this reads a
     * field purely by its name.
     */
    private static Object value(JRDataSource ds, String name) throws Exception {
        JRDesignField field = new JRDesignField();
        field.setName(name);
        return ds.getFieldValue(field);
    }

    /**
     * The invoice date (1 March) and the entry date (5 March) differ, so the date check can tell
     * that the date field carries the entry date.
     */
    private static Vector rows() {
        MessageRow row = new MessageRow();
        row.setInvoiceNo("S-9");
        row.setInvoiceDate(java.sql.Date.valueOf("2024-03-01"));
        row.setEntryDate(java.sql.Date.valueOf("2024-03-05"));
        row.setInterest(new BigDecimal("12.5"));
        row.setDeduction(new BigDecimal("3"));
        Vector rows = new Vector();
        rows.add(row);
        return rows;
    }

    /**
     * Amounts are compared with compareTo, so a difference of scale such as 12.5 against 12.50
     * does not fail the check.
     */
    private static void check(JRDataSource ds, String date) throws Exception {
        assertTrue(ds.next());
        assertEquals("S-9", value(ds, "vno"));
        assertEquals(date, value(ds, "date"));
        assertEquals(0, new BigDecimal("12.5").compareTo((BigDecimal) value(ds, "discamt")));
        assertEquals(0, new BigDecimal("3").compareTo((BigDecimal) value(ds, "others")));
    }

    @Test
    public void printerRowsReachStatementFields() throws Exception {
        ClientDataCache cache = company("Acme Traders", null);
        cache.getMenuState().initDateFormat(); // as after login, with the company's date format
        // The expected string is the entry date formatted through the menu state, so the check
        // holds whatever date pattern the company uses.
        String date = cache.getMenuState().format(java.sql.Date.valueOf("2024-03-05"));

        StatementPrinter2 statement = new StatementPrinter2();
        check(new StatementDataSource2(statement, rows()), date);
        // The adjustment printer's data source must yield the same four field values from the same
        // rows.
        check(new VoucherDataSource4(new AdjustmentStatementPrinter(), rows()), date);

        // the statement template prints the row
        statement.consolidated = true; // consolidated: interest prints the credit, no ledger needed
        // The template is read from the classpath and filled with an empty parameter map and a
        // fresh data source, because the earlier sources have already been advanced by next().
        JasperPrint print = JasperFillManager.fillReport(new ReportLoader().readReport(
                getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentReport.rep")),
                new HashMap(), new StatementDataSource2(statement, rows()));
        StringBuilder text = new StringBuilder();
        // Only the first page's text elements are joined, each followed by '|', so "|S-9|" matches
        // a cell whose whole text is S-9 and that follows another cell.
        for (JRPrintElement e : print.getPages().get(0).getElements()) {
            if (e instanceof JRPrintText) {
                text.append(((JRPrintText) e).getFullText()).append('|');
            }
        }
        assertTrue(text.toString(), text.indexOf("|S-9|") >= 0 && text.indexOf("|" + date + "|") >= 0);
    }

    @Test
    public void purchaseReceiptsSettleTheBillOneAfterAnother() throws Exception {
        company("Acme Traders", null).getMenuState().initDateFormat();
        // The bill is quantity 1 at rate 100 with zero credit days, which makes its value 100.
        com.as.common.InvoiceLine bill = new com.as.common.InvoiceLine(); // one bill of 100
        bill.setInvoiceNo("P-1");
        bill.setInvoiceDate(java.sql.Date.valueOf("2024-03-01"));
        bill.setCreditDays(0);
        bill.setQuantity(BigDecimal.ONE);
        bill.setRate(new BigDecimal("100"));
        bill.setTaxDetail(new com.as.common.messages.TaxDetail());
        Vector receipts = new Vector();
        // Two receipts of 30 and 50, both dated after the bill.
        for (String amount : new String[] {"30", "50"}) {
            com.as.common.InvoiceLine receipt = new com.as.common.InvoiceLine();
            receipt.setInvoiceDate(java.sql.Date.valueOf("2024-03-10"));
            receipt.setBalance(new BigDecimal(amount));
            receipts.add(receipt);
        }
        com.as.common.messages.StatementData statement = new com.as.common.messages.StatementData();
        statement.setLines(new Vector(java.util.List.of(bill)));
        statement.setFy_from_date(java.sql.Date.valueOf("2024-04-01"));
        AdjustmentStatementPrinter printer = new AdjustmentStatementPrinter();
        printer.printKey = "Agency_Led_Wise"; // grouped purchase print
        printer.setSourceData(receipts, BigDecimal.ZERO, false);

        printer.loadStatement(statement, false);

        // rows is read through PrintTestSupport.get, so the test can see the rows the printer
        // built.
        Vector rows = (Vector) com.as.report.PrintTestSupport.get(printer, "rows");
        // The receipts settle the bill in turn: 100 − 30 leaves 70, and 70 − 50 leaves 20, which
        // is the outstanding in the last row.
        assertEquals(0, new BigDecimal("20").compareTo(((MessageRow) rows.lastElement()).getOutstanding()));
    }
}
