package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ReportDialog;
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
 * Finance > Reports > Agent Statement (needs a display): the leaf opens the first commit's "AS" period dialog (agent,
 * book type), whose Submit asks the agent statement; the answer (ASRecRes) opens "Agent Statement" with its rows, and
 * its Refresh asks the shown statement again; its row's popup asks the party's bill-wise detail.
 */
public class AgentStatementLeafTest {

    @Test(timeout = 60000)
    public void agentStatementAsksThroughItsDialog() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        LedgerAccount party = new LedgerAccount(); // a customer with a balance, as the login lists it
        set(party, "id", 103L);
        party.setName("Sharma Stores");
        party.setClosingBalance(new BigDecimal("1500"));
        cache.getLedgerAccountsById().put(103L, party);
        cache.getLedgerAccountsByName().put(party.getName(), party);
        cache.getAccountRecords().add(party);
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Agent Statement");
        leaf.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        ReportDialog dialog = PrintTestSupport.shownWindow(ReportDialog.class);
        assertNotNull("the period dialog is shown", dialog);
        assertEquals("Agent Statement", dialog.getTitle());
        ReportDialog shown = dialog;
        SwingUtilities.invokeAndWait(() -> {
            shown.getFromDateField().setDate(new Date());
            shown.getToDateField().setDate(new Date());
            com.daltavo.finance.ReportDialogController.getInstance().submitReport(); // its Submit
        });
        AttribRelRequest sent = PrintTestSupport.sent(wire, AttribRelRequest.class);
        assertNotNull(sent);
        assertEquals("AS", sent.getRequestType());
        assertEquals("S", PrintTestSupport.get(sent, "subType"));

        // the server's answer: the agents' parties with their outstanding, under the receivable report type
        DataRecord row = new DataRecord();
        row.setLedgerId(103L);
        row.setOverdueBalance(new BigDecimal("1500"));
        ItemRateResponse reply = new ItemRateResponse();
        reply.setModuleName("FIN");
        reply.setReportType("ASRecRes");
        reply.setFromDate(sent.getFromDate());
        reply.setToDate(sent.getToDate());
        reply.setRecords(new Vector(Arrays.asList(row)));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Agent Statement");
        assertNotNull("the reply opens Agent Statement", report);
        assertTrue(report.isOpened());
        assertEquals(1, report.getTable().getRows().size());

        // the row's right-click menu (37) > Open Billwise Detail asks the row's party's bills
        SwingUtilities.invokeAndWait(() -> {
            report.getTablePanel().getTable().setRowSelectionInterval(0, 0);
            ((javax.swing.JMenuItem) com.as.client.asui.common.ToolbarRegistry.getInstance()
                    .findMenuItem("Open Billwise Detail", report.getTablePanel().getPopupMenu())).doClick();
        });
        com.as.common.messages.ResponseMessage billwise = PrintTestSupport.sent(wire, com.as.common.messages.ResponseMessage.class);
        assertEquals("RBillW", PrintTestSupport.get(billwise, "reportType"));
        assertEquals("103", String.valueOf(PrintTestSupport.get(billwise, "ledgerId")));

        // its Refresh asks again with the shown reply's report type and agent (0 = All)
        SwingUtilities.invokeAndWait(() -> PrintTestSupport.button(report, "Refresh").doClick());
        AttribRelRequest again = PrintTestSupport.sent(wire, AttribRelRequest.class);
        assertEquals("ASRecRes", again.getReportType());
        assertEquals(0, PrintTestSupport.get(again, "agentId"));
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void overDuesLeavesOutAPartyTheLoginDidNotList() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        LedgerAccount party = new LedgerAccount();
        set(party, "id", 103L);
        party.setName("Sharma Stores");
        party.setClosingBalance(new BigDecimal("1500"));
        cache.getLedgerAccountsById().put(103L, party);
        cache.getLedgerAccountsByName().put(party.getName(), party);
        cache.getAccountRecords().add(party);

        // the answer lists Sharma Stores and a party 9103 that the login did not list
        DataRecord row = new DataRecord();
        row.setLedgerId(103L);
        row.setOverdueBalance(new BigDecimal("1500"));
        DataRecord unlisted = new DataRecord();
        unlisted.setLedgerId(9103L);
        unlisted.setOverdueBalance(new BigDecimal("200"));
        ItemRateResponse reply = new ItemRateResponse();
        reply.setModuleName("FIN");
        reply.setReportType("ASRecRes");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-16"));
        reply.setRecords(new Vector(Arrays.asList(row, unlisted)));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Agent Statement");
        assertNotNull(report);
        assertEquals(1, report.getTable().getRows().size());

        // Over Dues ticked, then cleared: Sharma Stores' row each time
        SwingUtilities.invokeAndWait(() -> report.getFilterCheckBox().doClick());
        assertEquals(1, report.getTable().getRows().size());
        SwingUtilities.invokeAndWait(() -> report.getFilterCheckBox().doClick());
        assertEquals(1, report.getTable().getRows().size());
        PrintTestSupport.disposeWindows();
    }
}
