package com.lanriza;

import static org.junit.Assert.assertTrue;

import com.as.common.VoucherRecord;
import com.as.report.ReportLoader;
import com.as.report.VoucherDataSource;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/**
 * The journal form of VoucherPrinter2: one row per entry (party name as the row text, debit or
 * credit amount, narration) read by the report part's VoucherDataSource into the build-compiled
 * journalVoucher.rep.
 */
public class JournalVoucherRowsTest {

    private static VoucherRecord row(String party, BigDecimal debit, BigDecimal credit, String narration) {
        VoucherRecord row = new VoucherRecord();
        row.setText(party);
        if (debit != null) {
            row.setDebitText(debit);
        } else {
            row.setCreditText(credit);
        }
        row.setNarration(narration);
        return row;
    }

    @Test
    public void journalRowsPrintNamesAndNarration() throws Exception {
        Vector rows = new Vector();
        rows.add(row("Mehta Stores", new BigDecimal("1500.00"), null, "Goods returned"));
        rows.add(row("Cash", null, new BigDecimal("1500.00"), null));
        JasperPrint print = JasperFillManager.fillReport(
                new ReportLoader().loadReport("/com/as/lanriza/objects/journalVoucher.rep"),
                new HashMap<String, Object>(), new VoucherDataSource(rows));
        StringBuilder text = new StringBuilder();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    text.append(((JRPrintText) e).getFullText()).append('|');
                }
            }
        }
        for (String s : new String[] {"Mehta Stores", "Cash", "Goods returned"}) {
            assertTrue(s + " in " + text, text.toString().contains(s));
        }
    }
}
