/*
 * Prepares a branch with a date format and two ledgers, 103 and 201, then checks two things. It
 * first confirms that the agency module's findByKey gives the ledger for a customer name. It then
 * hands the module a customer-detail reply whose single AgencyEntry records a sale to 103 with a
 * purchase from 201. The report window found by name must show one row whose columns 4 and 5
 * contain the supplier's and the customer's names; since the entry carries only ids, those names
 * can come only from the ledgers loaded here.
 */
package com.as.agency;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AgencyEntry;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerReportResponse;
import com.as.common.messages.TransactionMessage;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Agency > Reports > Agency Customer Detail: the customer picked by name is found for the request, and the server's
 * answer for it (LedgerReportResponse Agency_Cust, an AgencyEntry per agency sale to it) opens the customer report
 * with the sale's supplier and customer (runs under a display).
 */
public class AgencyCustomerDetailTest {

    @Test(timeout = 30000)
    public void customerReplyListsItsSales() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new com.as.common.messages.CompanyInfo());
        cache.configure(branch);
        // The date format is set up before the reply, which carries a sale date and a from and to
        // date, is handled.
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        Vector ledgers = new Vector();
        ledgers.add(ledger(103L, "Sharma Stores"));
        ledgers.add(ledger(201L, "Kumar Supplies"));
        // The entry below carries only ids 103 and 201, and both names are asserted in the report,
        // so both ledgers must be loaded here.
        cache.setAccountInfo(ledgers);
        // the report dialog asks for the customer picked from its name list
        assertEquals(103L, AgencyModule.getInstance().findByKey("Sharma Stores").getId());

        AgencyEntry entry = new AgencyEntry();
        set(entry, "saleAccountId", 103L);
        set(entry, "purchaseAccountId", 201L);
        set(entry, "saleDate", java.sql.Date.valueOf("2026-12-14"));
        set(entry, "details", new TransactionMessage());
        Vector rows = new Vector();
        rows.add(entry);
        LedgerReportResponse reply = new LedgerReportResponse();
        reply.setModuleName("AGENCY");
        set(reply, "reportKey", "Agency_Cust");
        set(reply, "fromDate", java.sql.Date.valueOf("2026-12-01"));
        set(reply, "toDate", java.sql.Date.valueOf("2026-12-31"));
        set(reply, "rows", rows);
        // invokeAndWait returns only after handleMessage has run, so the window lookup below
        // follows the reply.
        EventQueue.invokeAndWait(() -> AgencyModule.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = null;
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "Agency Customer Detail".equals(tc.getName())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        final AsuiReportPanelTopComponent shown = window;
        EventQueue.invokeAndWait(() -> {
            assertEquals(1, shown.getTable().getRows().size());
            // contains rather than equals is used, so a cell may hold more text than the ledger's
            // name.
            assertTrue(String.valueOf(shown.getTable().getDataSource().getValueAt(0, 4)).contains("Kumar Supplies"));
            assertTrue(String.valueOf(shown.getTable().getDataSource().getValueAt(0, 5)).contains("Sharma Stores"));
            shown.close();
        });
    }

    /**
     * Builds a ledger with only an id and a name, the two values this test relies on.
     */
    private static LedgerAccount ledger(long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        return account;
    }
}
