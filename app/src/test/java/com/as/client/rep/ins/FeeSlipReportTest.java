/*
 * Sets up a company with flexible fees and one receipt print format, a ledger with balance 300,
 * and a student reachable through module 5008. A receipt for 500 carrying one monthly charge of
 * 350 is wrapped in an Institute and shown with FeeSlipReport, and the viewer's text is checked
 * for the two dues lines. The receipt is given no total balance.
 */
package com.as.client.rep.ins;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Message;
import com.as.common.PrintFormat;
import com.as.common.messages.FeeCharge;
import com.as.common.messages.Institute;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Receipt;
import com.as.common.messages.Student;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.report.PrintTestSupport;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * Fee receipt print (needs a display): the horizontal slip of a school with flexible fees, for a
 * receipt the server sends with no total balance, lists the student's current dues and the
 * previous dues, the old balance plus this receipt's amount less the current dues.
 */
public class FeeSlipReportTest {

    @Test
    public void horizontalSlipShowsPreviousDuesOfAReceiptWithNoTotalBalance() throws Exception {
        PrintTestSupport.userDir();
        ClientDataCache cache = PrintTestSupport.company("Test School", null);
        cache.getSettings().setFlexibleFee(true);
        PrintFormat slip = new PrintFormat("Fee Slip", "A5", 8);
        set(slip, "type", "R");
        set(slip, "template", 8);
        cache.printFormats = new Vector();
        // The slip format is the only entry in printFormats, so it is the one the receipt print
        // can use.
        cache.printFormats.add(slip);
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(61L);
        ledger.setBalance(new BigDecimal("300"));
        // Ledger 61 is the student's ledgerId, and its balance of 300 is the old balance.
        cache.getLedgerAccountsById().put(61L, ledger);
        final Student student = new Student();
        set(student, "name", "Asha");
        set(student, "ledgerId", 61L);
        // The institute module (5008) answers its students by id (type 15).
        cache.putWindow(5008, new ModuleHandler() {
            public boolean handleMessage(Message message) { return false; }
            public Object invokeByName(String name, int type) { return null; }
            public Object invokeById(Long id, int type) { return type == 15 && id == 9L ? student : null; }
            public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) { return null; }
        });

        FeeCharge tuition = new FeeCharge();
        tuition.setStudentId(9L);
        // 350 is the only current due, so it appears alone in the Current Dues line.
        tuition.setMonthlyAmount(new BigDecimal("350"));
        Vector items = new Vector();
        items.add(tuition);
        Receipt receipt = new Receipt();
        set(receipt, "items", items);
        set(receipt, "amount", new BigDecimal("500"));
        set(receipt, "receiptNo", "R-12");
        set(receipt, "date", new Date());
        Institute institute = new Institute();
        Vector records = new Vector();
        records.add(receipt);
        institute.setRecords(records);

        new FeeSlipReport(institute).show();

        String text = viewerText();
        // Previous dues = old balance 300 + receipt amount 500 − current dues 350 = 450.
        assertTrue(text, text.contains("Previous Dues|450"));
        assertTrue(text, text.contains("Current Dues {  }|350"));
    }
}
