/*
 * Checks that a RecRes reply, passed to FinanceMessageHandler2, fills the "Receivable Statement"
 * window with a BillWiseReportModel. The party's opening balance shows in the O/Bal column and is
 * counted in Total. The session is set up first: the user directory, a branch with empty company
 * settings, mode "A", the date format and the finance module's Installer. The party is cached by
 * both id and name.
 */
package com.daltavo.finance;

import static org.junit.Assert.assertEquals;

import com.as.report.PrintTestSupport;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.DataRecord;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/** The receivables statement's reply (RecRes) fills the Receivable Statement window; a party's row shows its opening balance and adds it into Total. */
public class BillWiseReportTest {

    @Test
    public void aRowShowsItsOpeningBalanceAndCountsItInTheTotal() throws Exception {
        // Points the platform's user directory at a fresh temporary folder for this run.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        BranchInfo branch = new BranchInfo();
        PrintTestSupport.set(branch, "settings", new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        PrintTestSupport.set(ClientDataCache.getInstance(), "mode", "A");
        ClientDataCache.getInstance().getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
        LedgerAccount party = new LedgerAccount();
        party.setId(501L);
        party.setName("Ravi Traders");
        // The cached closing balance of 200 is set on the party. The assertions read only the row
        // built from the record's own values.
        party.setClosingBalance(new BigDecimal("200"));
        PrintTestSupport.set(party, "creditTerms", new com.as.common.messages.CreditInfo());
        ClientDataCache.getInstance().getLedgerAccountsById().put(501L, party);
        // The party is registered by id and by name, so a lookup either way finds it.
        ClientDataCache.getInstance().getLedgerAccountsByName().put("Ravi Traders", party);

        DataRecord bill = new DataRecord(); // as the server's reply carries it
        bill.setLedgerId(501L);
        bill.setOverdueBalance(new BigDecimal("150"));
        // openingBalance has no setter in use here, so it is written reflectively.
        PrintTestSupport.set(bill, "openingBalance", new BigDecimal("50"));
        Vector records = new Vector();
        records.add(bill);
        ItemRateResponse reply = new ItemRateResponse();
        reply.setReportType("RecRes");
        reply.setRecords(records);
        reply.setFromDate(java.sql.Date.valueOf("2026-04-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-13"));
        // The report type RecRes sends the reply to the receivable statement. The window is then
        // found in the cache by its title.
        FinanceMessageHandler2.getInstance().handleReportResponse(reply);

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Receivable Statement");
        BillWiseReportModel report = (BillWiseReportModel) window.getTable().getDataSource();
        assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) report.getValueAt(0, 7))); // O/Bal
        assertEquals(0, new BigDecimal("200").compareTo((BigDecimal) report.getValueAt(0, 9))); // Total: overdue 150 + opening 50
    }
}
