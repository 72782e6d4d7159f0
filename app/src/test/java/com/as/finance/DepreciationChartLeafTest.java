/*
 * Puts a financial year and session info into the client cache, then runs the Depriciation Chart
 * leaf. It sets the dialog's to date and submits through ReportDialogController, then checks that
 * a DepreciationRequest was written. A built DepreciationResponse of status 367, with one asset
 * and one row, is fed to window 5001. It must open Depreciation Chart Report with one row, and
 * that row must afterwards report the computed depreciation and closing balance.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.DepreciationRow;
import com.as.common.messages.DepreciationRequest;
import com.as.common.messages.DepreciationResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SessionInfo;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * MIS Reporting > Depriciation Chart (needs a display): the leaf opens the first commit's "Depreciation" period
 * dialog, whose Submit sends a DepreciationRequest; the answer (status 367) opens "Depreciation Chart Report", whose
 * DepreciationChartReport computes each asset's depreciation and closing balance.
 */
public class DepreciationChartLeafTest {

    @Test(timeout = 60000)
    public void chartAskedThroughTheDialogListsTheAssets() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        // the session's financial year, as the server sends it after a login
        set(cache, "financialYear", new com.as.common.FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"),
                java.sql.Date.valueOf("2027-03-31"), null, false));
        // The session's start and end dates cover the same year as the financial year set just
        // above.
        SessionInfo session = new SessionInfo();
        set(session, "startDate", java.sql.Date.valueOf("2026-04-01"));
        set(session, "endDate", java.sql.Date.valueOf("2027-03-31"));
        cache.setSessionInfo(session);

        MenuNode leaf = new MenuNode("Depriciation Chart");
        leaf.setNodeCode(51);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        ReportDialog dialog = PrintTestSupport.shownWindow(ReportDialog.class);
        assertNotNull("the period dialog is shown", dialog);
        assertEquals("Depreciation Chart", dialog.getTitle());
        // Only the to date is set before Submit, and the request below is checked only to exist,
        // not for its contents.
        SwingUtilities.invokeAndWait(() -> {
            dialog.getToDateField().setDate(new Date());
            com.daltavo.finance.ReportDialogController.getInstance().submitReport(); // its Submit
        });
        assertNotNull(PrintTestSupport.sent(wire, DepreciationRequest.class));

        // the server's answer: one asset, 10% on 20000 written-down value and 5000 added in the first half year
        LedgerAccount asset = new LedgerAccount();
        asset.setId(140L);
        DepreciationRow row = new DepreciationRow();
        set(row, "ledgerId", 140L);
        set(row, "name", "Office Furniture");
        set(row, "rate", 10.0);
        set(row, "openingValue", new BigDecimal("20000"));
        // The three other movement fields are zeroed, so the only movement is the 5000 added in
        // the first half year.
        for (String zero : new String[] { "additionsSecondHalf", "deductionsFirstHalf", "deductionsSecondHalf" }) {
            set(row, zero, BigDecimal.ZERO);
        }
        set(row, "additionsFirstHalf", new BigDecimal("5000"));
        DepreciationResponse reply = new DepreciationResponse();
        reply.setModuleName("FIN");
        reply.setOriginalClient(true);
        set(reply, "status", 367);
        set(reply, "assets", new Vector(Arrays.asList(asset)));
        set(reply, "rows", new Vector(Arrays.asList(row)));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Depreciation Chart Report");
        assertNotNull("the reply opens Depreciation Chart Report", report);
        assertTrue(report.isOpened());
        assertEquals(1, report.getTable().getRows().size());
        // Worked numbers: opening 20000 plus first-half additions of 5000 gives 25000; at rate 10
        // that is 2500, and 25000 less 2500 leaves 22500. These are read from the same row object
        // passed in the reply, so the report must write its results back into that row. compareTo
        // ignores scale, so 2500.00 would also pass.
        assertEquals(0, new BigDecimal("2500").compareTo(row.getDepreciation()));
        assertEquals(0, new BigDecimal("22500").compareTo(row.getClosingBalance()));
        PrintTestSupport.disposeWindows();
    }
}
