package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupCodes;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionListMessage;
import com.as.common.messages.TransactionMessage;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/** The server's principal report reply opens the Principal Report window with its rows (runs under a display). */
public class PrincipalReportTest {

    @Test(timeout = 30000)
    public void principalReplyFillsTheReportWindow() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        ledger(cache, 41L, "Alpha Traders");
        ledger(cache, 42L, "Beta Finance");

        TransactionMessage principal = new TransactionMessage();
        principal.setSupplierId(41L);
        principal.setCustomerId(42L);
        principal.setChequeNo("004512");
        // as New Transaction sets them: the unit above the rates and the unit beside Period
        principal.setPeriodType(LookupCodes.getInstance().toCode("Monthly"));
        principal.setFrequency(LookupCodes.getInstance().toCode("Daily"));
        Vector records = new Vector();
        records.add(principal);
        final TransactionListMessage reply = new TransactionListMessage();
        reply.setModuleName("BANKER");
        reply.setReportType("PRINCIPAL");
        reply.setFromDate(java.sql.Date.valueOf("2026-04-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-12"));
        reply.setRecords(records);

        EventQueue.invokeAndWait(() -> ClientDataCache.getInstance().getWindow(5018).handleMessage(reply));

        AsuiReportPanelTopComponent window = null;
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "Principal Report".equals(tc.getName())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        assertEquals(1, window.getTable().getRows().size());
        assertEquals("Alpha Traders", window.getTable().getTable().getValueAt(0, 2));
        assertEquals("Beta Finance", window.getTable().getTable().getValueAt(0, 3));
        assertEquals("004512", window.getTable().getDataSource().getValueAt(0, 7)); // the cheque number the form sets
        assertEquals("Monthly", window.getTable().getDataSource().getValueAt(0, 6)); // R Base
        assertEquals("Days", window.getTable().getDataSource().getValueAt(0, 14)); // P Base
        final AsuiReportPanelTopComponent shown = window;
        EventQueue.invokeAndWait(shown::close);
    }

    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
        cache.getLedgerAccountsByName().put(name, account);
    }
}
