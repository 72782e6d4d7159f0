/*
 * Drives the branch outstanding report end to end. It seeds the cache with four ledger accounts
 * and feeds a branch config reply that names two ledger groups for the branch. It then submits the
 * report form and decodes the written request to check that it asks for exactly the accounts in
 * those groups. Finally it answers with one record per asked account, carrying each account's
 * closing balance as the overdue balance, through the finance context, and checks the rows and
 * columns of the Receivable Statement window.
 */
package com.garleRo;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.BranchForm;
import com.as.common.branch.BranchConfig;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OutstandingMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * Branch Accounting > Reports > Branch Outstanding Report: after the branch is configured with its ledger groups (the
 * Configure Branch save's reply), Submit asks for the accounts of those groups (runs under a display).
 */
public class BranchOutstandingTest {

    /**
     * Builds a ledger account with only the id, name and group that the group filter and the name
     * lookup in this test rely on.
     */
    private static LedgerAccount account(long id, String name, long group) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        account.setGroupId(group);
        return account;
    }

    @Test(timeout = 30000)
    public void outstandingOfAConfiguredBranch() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        // The capture stream is installed before anything is sent, so the report's request lands
        // in it.
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo company = new BranchInfo();
        company.setSettings(new com.as.common.messages.CompanyInfo());
        cache.configure(company);
        // Sets the cache's private mode field directly, as the other branch report tests in this
        // package do.
        PrintTestSupport.set(cache, "mode", "A");
        Vector accounts = new Vector();
        // Account 110 sits in group 70, which is neither 11 nor 7, so it must not appear in the
        // request; 103 and 104 (group 11) and 105 (group 7) must.
        accounts.add(account(110, "North Branch", 70L));
        accounts.add(account(103, "Sharma Stores", 11L));
        accounts.add(account(104, "Mehta & Sons", 11L));
        accounts.add(account(105, "Kumar Supplies", 7L));
        cache.setAccountInfo(accounts);

        // the Configure Branch save's reply: North Branch's ledger groups are Sundry Debtors (11) and Sundry Creditors (7),
        // as BranchConfigPanel writes them ("11; 7;")
        BranchConfig config = new BranchConfig();
        config.setBranchId(110L);
        config.setLedgerGroupIds("11; 7;");
        config.setModuleName("BRANCH");
        config.setMsg_key("UPDATE_BRANCH_CONFIG");
        config.setResponse_id(1298);
        // The config reply, opening the report, filling the form and submitting all run in one
        // event-thread task, so the form is filled before submit reads it.
        EventQueue.invokeAndWait(() -> {
            BranchMessageHandler.getInstance().handleMessage(config);
            BranchSaleController report = BranchSaleController.getInstance();
            report.open("RecResBranch");
            BranchForm form = BranchMessageHandler.getInstance().getDialogManager().getBranchFrame(report);
            form.getFromDateField().setDateText("01/04/2026");
            form.getToDateField().setDateText("13/12/2026");
            form.getBranchCombo().setSelectedText("North Branch");
            report.submit();
        });

        // sent decodes the captured bytes and returns the OutstandingMessage that submit wrote.
        OutstandingMessage request = sent(out, OutstandingMessage.class);
        Vector accountIds = (Vector) PrintTestSupport.get(request, "accountIds");
        // The list is compared as a whole, so both the order 103, 104, 105 and the absence of 110
        // are checked.
        assertEquals(java.util.Arrays.asList(103L, 104L, 105L), accountIds);

        // the reply the stand-in computes (an outstanding row per asked account it holds) opens the Receivable
        // Statement through the finance context: the debtors with a closing balance are its rows
        cache.getLedgerAccountsById().get(103L).setClosingBalance(new java.math.BigDecimal("1500"));
        // Account 105 gets no closing balance here; the statement is later expected to hold just
        // two rows, for 103 and 104.
        cache.getLedgerAccountsById().get(104L).setClosingBalance(new java.math.BigDecimal("800"));
        // The date format and the finance module's Installer are set up before the reply is
        // handled, because the reply is handed to the finance context.
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
        com.as.common.messages.ItemRateResponse reply = new com.as.common.messages.ItemRateResponse();
        reply.setModuleName("FIN");
        reply.setReportType("RecResBranch");
        // The dates are read from the request's private fields and converted from java.util.Date
        // to java.sql.Date through their milliseconds, so the reply covers the period the form
        // asked for.
        reply.setFromDate(new java.sql.Date(((java.util.Date) PrintTestSupport.get(request, "fromDate")).getTime()));
        reply.setToDate(new java.sql.Date(((java.util.Date) PrintTestSupport.get(request, "toDate")).getTime()));
        Vector records = new Vector();
        // One record per asked id, in request order, with the cached closing balance as its
        // overdue balance; for 105 this is whatever the account holds unset.
        for (Object id : accountIds) {
            com.as.common.DataRecord record = new com.as.common.DataRecord();
            record.setLedgerId((Long) id);
            record.setOverdueBalance(cache.getLedgerAccountsById().get(id).getClosingBalance());
            records.add(record);
        }
        PrintTestSupport.set(reply, "records", records);
        EventQueue.invokeAndWait(() -> com.as.finance.AppContext.getInstance().handleResponse(reply));

        com.as.client.asui.common.AsuiReportPanelTopComponent window = (com.as.client.asui.common.AsuiReportPanelTopComponent) cache
                .getComponent("Receivable Statement");
        // Two rows, 13 columns and the account name in column 3 are what the statement table must
        // show; rows follow record order, 103 then 104.
        assertEquals(2, window.getTable().getRows().size());
        assertEquals(13, window.getTable().getTable().getColumnCount());
        assertEquals("Sharma Stores", window.getTable().getTable().getValueAt(0, 3));
        assertEquals("Mehta & Sons", window.getTable().getTable().getValueAt(1, 3));
    }
}
