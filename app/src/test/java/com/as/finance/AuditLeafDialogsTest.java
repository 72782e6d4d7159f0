/*
 * Opens four explorer leaves in turn through the finance menu and checks the window each one
 * shows. Two of the windows are also submitted, and the captured request is checked. A financial
 * year wide enough to hold the current date used in the dialogs is put into the cache first.
 * Windows are disposed after each leaf, so the next shownWindow lookup finds the new window.
 */
package com.as.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.FinancialYear;
import com.as.common.messages.GroupBalanceRequest;
import com.as.common.messages.LedgerReportRequest;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Explorer leaves asked in the first commit's dialogs (needs a display): Comparison Group Balance (ReportDialogController2
 * GB, as MIS > Comparison Group Balance), Account Transaction Summary (ACCTS) and Audit GST Invoices
 * (ReportDialogController Audit_Gst_Invoices); Group Wise Clearing Statement is MIS > GroupWise Clearing Report.
 */
public class AuditLeafDialogsTest {

    @Test(timeout = 60000)
    public void eachLeafAsksItsReport() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        PrintTestSupport.set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"),
                java.sql.Date.valueOf("2099-03-31"), null, false));
        // Output is captured before the first submit.
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        open("Comparison Group Balance");
        PeriodSelectionDialog groups = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
        assertNotNull(groups);
        assertEquals("Group Balance", groups.getTitle());
        SwingUtilities.invokeAndWait(() -> {
            groups.getToDateField().setDate(new Date());
            // With All chosen, the request's group id is expected to be 0, checked just below.
            groups.getSelectionCombo().setSelectedText("All");
            com.daltavo.finance.ReportDialogController2.getInstance().submit(); // its OK
        });
        assertEquals(0L, PrintTestSupport.sent(wire, GroupBalanceRequest.class).getGroupId());
        PrintTestSupport.disposeWindows();

        // For this leaf only the dialog's title is checked; nothing is submitted.
        open("Account Transaction Summary");
        PeriodSelectionDialog summary = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
        assertNotNull(summary);
        assertEquals("Account Transaction Summary", summary.getTitle());
        PrintTestSupport.disposeWindows();

        // A fresh capture starts here, so only what the GST submit writes is read back.
        wire = PrintTestSupport.wire();
        open("Audit GST Invoices");
        ReportDialog gst = PrintTestSupport.shownWindow(ReportDialog.class);
        assertNotNull(gst);
        SwingUtilities.invokeAndWait(() -> {
            gst.getToDateField().setDate(new Date());
            com.daltavo.finance.ReportDialogController.getInstance().submitReport(); // its Submit
        });
        assertEquals("AUDIT_GST_INV", PrintTestSupport.get(PrintTestSupport.sent(wire, LedgerReportRequest.class), "reportType"));
        PrintTestSupport.disposeWindows();

        open("Group Wise Clearing Statement");
        StatementFrame clearing = PrintTestSupport.shownWindow(StatementFrame.class);
        assertNotNull(clearing);
        // statementType is read by reflection from the frame's statement panel.
        assertEquals("GWACS", PrintTestSupport.get(clearing.statementPanel, "statementType"));
        PrintTestSupport.disposeWindows();
    }

    /**
     * Each leaf is opened by name with node code 1 on the event thread, and the call returns once
     * the menu action has run.
     */
    private static void open(String name) throws Exception {
        MenuNode node = new MenuNode(name);
        node.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(node));
    }
}
