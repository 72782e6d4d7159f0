/*
 * Seeds two ledgers into the client cache, runs the Cash Flow Report leaf through FinanceMenu,
 * fills the period dialog and submits it through ReportDialogController2. It then checks the
 * AttribRelRequest written to the captured wire. A hand-built cash book reply echoes the request's
 * items and period; fed to window 5001, it must open CashBook with one row. The wire is reset
 * before the table's refreshTable is called, so the second parsed request is the refresh's own,
 * and its book type and filter must match the first request.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.DataRecord;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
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
 * MIS Reporting > Cash Flow Report (needs a display): the leaf opens the first commit's "Cash_Flow" period dialog,
 * whose OK asks the cash flow of the cash and bank ledgers (CASH_FLOW); the answer, a cash book reply of msg key
 * CASH_FLOW, fills the CashBook window, whose Refresh asks again by book type CASH_FLOW.
 */
public class CashFlowLeafTest {

    @Test(timeout = 60000)
    public void cashFlowAskedThroughTheLeafFillsTheCashBook() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        // Each triple is id, name and group id. The ledger goes into the by-id map, the by-name
        // map and the account record list, so a lookup by either key finds the same object.
        for (Object[] l : new Object[][] { { 101L, "Cash", 12L }, { 124L, "HDFC Bank", 24L } }) {
            LedgerAccount ledger = new LedgerAccount();
            ledger.setId((Long) l[0]);
            ledger.setName((String) l[1]);
            ledger.setGroupId((Long) l[2]);
            cache.getLedgerAccountsById().put(ledger.getId(), ledger);
            cache.getLedgerAccountsByName().put(ledger.getName(), ledger);
            cache.getAccountRecords().add(ledger);
        }
        set(AppCache2.getInstance(), "cashAccounts", null);
        set(AppCache2.getInstance(), "bankAccounts", null);
        // With the AppCache2 cash and bank lists set to null just above, the request below must
        // name exactly ledgers 101 and 124, in that order. Capturing the wire starts here, before
        // the leaf runs.
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Cash Flow Report");
        leaf.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        PeriodSelectionDialog dialog = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
        assertNotNull("the period dialog is shown", dialog);
        assertEquals("Cash Flow", dialog.getTitle());
        // Both dates are set to the current moment before submit, so the test later reads the
        // period back from the sent message rather than assuming it.
        SwingUtilities.invokeAndWait(() -> {
            dialog.getFromDateField().setDate(new Date());
            dialog.getToDateField().setDate(new Date());
            com.daltavo.finance.ReportDialogController2.getInstance().submit(); // its OK
        });
        AttribRelRequest sent = PrintTestSupport.sent(wire, AttribRelRequest.class);
        assertNotNull(sent);
        assertEquals("CASH_FLOW", sent.getReportType());
        assertEquals(Arrays.asList(101L, 124L), sent.getItems());

        // the server's answer: a receipt of 500 into the cash ledger
        DataRecord row = new DataRecord();
        set(row, "date", new java.sql.Date(sent.getFromDate().getTime()));
        set(row, "voucherType", "R");
        set(row, "voucherNo", 1);
        set(row, "cashAccountId", 101);
        set(row, "inAmount", new BigDecimal("500"));
        set(row, "outAmount", BigDecimal.ZERO);
        // The reply reuses the request's own items and dates, converting each java.util.Date to
        // java.sql.Date, so the cash book receives exactly the ledgers and period it asked for.
        ItemRateResponse reply = new ItemRateResponse();
        reply.setModuleName("FIN");
        set(reply, "responseType", "CBRes");
        set(reply, "msg_key", "CASH_FLOW");
        set(reply, "filter", sent.getItems());
        set(reply, "fromDate", new java.sql.Date(sent.getFromDate().getTime()));
        set(reply, "toDate", new java.sql.Date(sent.getToDate().getTime()));
        set(reply, "openingBalance", BigDecimal.ZERO);
        set(reply, "entries", new Vector(Arrays.asList(row)));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent book = (AsuiReportPanelTopComponent) cache.getComponent("CashBook");
        assertNotNull("the reply opens the cash book", book);
        assertTrue(book.isOpened());
        // The reply holds one entry, a receipt of 500 in and zero out, which gives exactly one
        // table row.
        assertEquals(1, book.getTable().getRows().size());

        // The reset empties the buffer, so the request parsed next can only be the one the refresh
        // writes.
        wire.reset();
        SwingUtilities.invokeAndWait(() -> book.getTable().getDataSource().refreshTable()); // its Refresh
        AttribRelRequest again = PrintTestSupport.sent(wire, AttribRelRequest.class);
        // The refresh names the report through bookType rather than reportType, and its filter
        // must be the same ledger list the first request carried.
        assertEquals("CASH_FLOW", PrintTestSupport.get(again, "bookType"));
        assertEquals(sent.getItems(), PrintTestSupport.get(again, "filter"));
        PrintTestSupport.disposeWindows();
    }
}
