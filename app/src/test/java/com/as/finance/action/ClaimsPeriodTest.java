/*
 * Drives the Claims menu action from its period dialog to the server and back. The dialog's dates
 * and the "All" selection are set on the event thread and submitted through
 * ReportDialogController2. The captured wire must then hold a FinanceReportRequest of type
 * SD_Return_Claim with account id 0. An empty ItemRateResponse of the same report type, fed to
 * window 5001, must open an empty "Claim Report". The wire stream is installed before the action
 * runs so that the submit's request lands in it.
 */
package com.as.finance.action;

import com.as.finance.FinanceLogin;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.messages.FinanceReportRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Data Input > Claims (needs a display): the entry asks the first commit's "SD_Return_Claim" period dialog, whose OK
 * asks the claims of all ledgers; the answer, with no claim, opens the empty Claim Report.
 */
public class ClaimsPeriodTest {

    @Test(timeout = 60000)
    public void claimsAskedInThePeriodDialogOpenTheClaimReport() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        SwingUtilities.invokeAndWait(() -> SystemAction.get(ClaimAction.class).performAction());
        PeriodSelectionDialog dialog = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
        assertNotNull("the period dialog is shown", dialog);
        assertEquals("Claim report", dialog.getTitle());
        SwingUtilities.invokeAndWait(() -> {
            dialog.getFromDateField().setDate(new Date());
            dialog.getToDateField().setDate(new Date());
            dialog.getSelectionCombo().setSelectedText("All");
            com.daltavo.finance.ReportDialogController2.getInstance().submit(); // its OK
        });
        FinanceReportRequest sent = PrintTestSupport.sent(wire, FinanceReportRequest.class);
        assertNotNull(sent);
        // Choosing "All" in the combo is expected to send account id 0 in place of a single
        // ledger's id.
        assertEquals("SD_Return_Claim", PrintTestSupport.get(sent, "reportType"));
        assertEquals(0L, PrintTestSupport.get(sent, "accountId"));

        ItemRateResponse reply = new ItemRateResponse();
        reply.setModuleName("FIN");
        set(reply, "reportType", "SD_Return_Claim");
        set(reply, "records", new Vector());
        // The reply carries the same report type as the request and an empty record vector, so the
        // report is expected to open with zero rows.
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Claim Report");
        assertNotNull("the reply opens the claim report", report);
        assertTrue(report.isOpened());
        assertEquals(0, report.getTable().getRows().size());
        PrintTestSupport.disposeWindows();
    }
}
