/*
 * Opens Finance > Reports leaves through FinanceMenu.onNodeAction and checks that each window asks
 * for its data and then lists the rows of the reply. Daily Summary asks through a ReportDialog,
 * whose submit writes a ResponseMessage named DailySummaryReport. HSN Code Report writes an
 * EntriesMessage of type GET_RE_HSN_CODES as soon as it opens. Each test captures the wire before
 * opening the leaf and delivers the reply to window 5001's handleMessage. It then finds the window
 * by its leaf name in the cache and counts the table's rows.
 */
package com.as.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.TdsEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.HsnCode;
import com.as.common.messages.ResponseMessage;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Finance > Reports leaves whose windows are ReplyRowsReports (needs a display): opened, the window asks for its data
 * (the request its report names, or its report dialog) and shows the rows of the reply its handler routes to it.
 * Before, these windows never sent a request.
 */
public class ReplyRowsLeafTest {

    /**
     * Builds a menu leaf with node code 1 under the given name and runs it the way a menu click
     * would.
     */
    private static void open(String leafName) throws Exception {
        MenuNode leaf = new MenuNode(leafName);
        leaf.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        SwingUtilities.invokeAndWait(() -> { }); // the window's first refresh is queued after it opens
    }

    @Test(timeout = 60000)
    public void dailySummaryAsksThroughItsDialogAndListsTheReply() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        // The wire is taken before opening, so the request written by the dialog's submit is
        // captured.
        open("Daily Summary Report");
        ReportDialog dialog = PrintTestSupport.shownWindow(ReportDialog.class);
        assertNotNull("the DSR period dialog is shown", dialog);
        SwingUtilities.invokeAndWait(() -> {
            // Only the to-date is set, to today, before the controller's submit is called
            // directly.
            dialog.getToDateField().setDate(new Date());
            com.daltavo.finance.ReportDialogController.getInstance().submitReport(); // its Submit
        });
        ResponseMessage sent = PrintTestSupport.sent(wire, ResponseMessage.class);
        // A ResponseMessage serves as both the request and the reply, and its report name is what
        // the two share.
        assertEquals("DailySummaryReport", sent.getReportName());

        TdsEntry receipt = new TdsEntry();
        PrintTestSupport.set(receipt, "voucherType", "R");
        PrintTestSupport.set(receipt, "particulars", "Cash");
        PrintTestSupport.set(receipt, "debit", new BigDecimal("500"));
        Vector rows = new Vector();
        rows.add(receipt);
        ResponseMessage reply = new ResponseMessage();
        reply.setModuleName("FIN");
        // The reply carries the same report name the request sent, with one receipt row whose
        // particulars are "Cash".
        reply.setReportName("DailySummaryReport");
        reply.setRows(rows);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Daily Summary Report");
        assertEquals(1, report.getTable().getRows().size());
        assertEquals("Cash", report.getTable().getDataSource().getValueAt(0, 4)); // S.No, Voucher Type, Folio No, Date, Particulars
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void hsnCodeReportSendsItsRequestOnOpening() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        open("HSN Code Report");
        // No dialog is involved here, so opening the leaf alone must have written this request.
        EntriesMessage sent = PrintTestSupport.sent(wire, EntriesMessage.class);
        assertEquals("GET_RE_HSN_CODES", sent.getRequestType());

        HsnCode code = new HsnCode();
        PrintTestSupport.set(code, "id", 1L);
        PrintTestSupport.set(code, "code", "4820");
        PrintTestSupport.set(code, "description", "Registers, exercise books, notebooks");
        Vector data = new Vector();
        data.add(code);
        // The reply's command equals the request type that was sent, and its data holds a single
        // HSN code 4820.
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        PrintTestSupport.set(reply, "command", "GET_RE_HSN_CODES");
        PrintTestSupport.set(reply, "data", data);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("HSN Code Report");
        // One HsnCode in the reply's data gives one table row.
        assertEquals(1, report.getTable().getRows().size());
        PrintTestSupport.disposeWindows();
    }
}
