/*
 * Drives the branch configuration flow through the real dialog on the Swing event thread. The
 * first test seeds the shared ClientDataCache with the branch group 70 and one account already in
 * it. It feeds a GET_BRANCHES reply to MainApp and reads back the companies the dialog's selector
 * offers. It then fills and submits the dialog, decodes the LedgerAccount written to the captured
 * wire, and shapes it into the server's answer. That answer goes through the finance context,
 * which the test waits on and dismisses before checking the dialog's branch list. The second test
 * only checks that the outgoing account takes its city from the cached company info.
 */
package com.as.headoffice;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ProductWindow;
import com.as.common.messages.BranchCompany;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.GetRequestMessage;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;

import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

import org.junit.Test;

/**
 * HeadOffice > Configure Branch: the server's GET_BRANCHES reply offers the companies that are no branch yet; the one
 * submitted comes back as the new branch account (status 7, group 70) and is then listed (runs under a display).
 */
public class ConfigureBranchTest {

    @Test(timeout = 30000)
    public void branchReplyOffersTheCompaniesNotYetBranchesAndTheOneConfiguredIsListed() throws Exception {
        // The platform keeps its user settings under netbeans.user, so a fresh temporary directory
        // keeps anything written during the test out of a real profile.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // The cache is configured for this login first, so the reflective sets that follow land on
        // the configured instance.
        ClientDataCache.getInstance().configure(new BranchInfo());
        set(ClientDataCache.getInstance(), "companyInfo", new CompanyInfo());
        set(ClientDataCache.getInstance(), "financialYear", new com.as.common.FinancialYear(1L,
                java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), "2026-27", false));
        // Group 70 must exist in groupsById, because an account in that group is what marks a
        // company as a branch already.
        ItemBalance branches = new ItemBalance();
        branches.setId(70L);
        ClientDataCache.getInstance().getGroupsById().put(70L, branches);
        // company 110 is a branch already: its account in group 70
        LedgerAccount north = new LedgerAccount();
        set(north, "id", 110L);
        set(north, "accountId", 110L);
        set(north, "groupId", 70L);
        // This account makes company 110 an existing branch, so of the two companies in the reply
        // only 120 should be offered.
        ClientDataCache.getInstance().getAccountRecords().add(north);

        GetRequestMessage reply = new GetRequestMessage();
        reply.setModuleName("HEADOFFICE");
        reply.setRequestType("GET_BRANCHES");
        set(reply, "requestKey", "GET_BRANCHES");
        set(reply, "branches", new Vector<>(List.of(company(110L, "North Branch"), company(120L, "East Branch"))));

        // The empty invokeAndWait that follows blocks until every event handleMessage queued has
        // run, so the dialog is filled before it is read.
        assertTrue(MainApp.getInstance().handleMessage(reply));
        EventQueue.invokeAndWait(() -> { });

        // The selector is read on the event thread; of 110 and 120 in the reply, 110 already has a
        // group 70 account, leaving exactly one row, company 120.
        ProductWindowRows offered = new ProductWindowRows();
        EventQueue.invokeAndWait(offered);
        assertEquals(1, offered.rows.size());
        assertEquals(120L, ((BranchCompany) offered.rows.get(0)).getCompanyId());

        // East Branch, code BR3, Submit: the new account goes out; the server's answer is that account kept in group 70
        java.io.ByteArrayOutputStream out = wire();
        // The dialog keeps its window in a private field, so it is reached by reflection.
        ProductWindow window = (ProductWindow) get(BranchDialog.getInstance(), "window");
        // Typing the code, picking the selector's only entry (index 0, East Branch) and submitting
        // all run in one event-thread task, so the write is finished when invokeAndWait returns.
        EventQueue.invokeAndWait(() -> {
            window.getCodeField().setText("BR3");
            window.getBranchSelector().setIndex(0);
            BranchDialog.getInstance().submit();
        });
        // sent decodes what was written after wire() and returns the LedgerAccount among it, so
        // the check shows the chosen company id 120 travelled as the branch id.
        LedgerAccount created = sent(out, LedgerAccount.class);
        assertEquals(120L, created.getBranchId());
        // The outgoing request is turned into the server's answer: the same object, now with
        // module FIN, status 7, group 70, and its branch id and name copied into the account id
        // and name.
        created.setModuleName("FIN");
        created.setStatus(7);
        set(created, "originalClient", true);
        set(created, "groupId", 70L);
        set(created, "accountId", created.getBranchId());
        set(created, "name", created.getBranchName());
        set(created, "fy_from_date", java.sql.Date.valueOf("2026-04-01"));
        // Handling the answer shows a confirmation dialog, so it is queued with invokeLater;
        // invokeAndWait would hold the test thread until the dialog closed, and closeDialog is
        // what closes it.
        EventQueue.invokeLater(() -> com.as.finance.AppContext.getInstance().handleMessage(created));
        closeDialog(); // "Ledger Account created successfully. Do you want to close this Form."
        // Once the confirmation is disposed, this waits for the remaining events so the dialog's
        // branch list holds the new account.
        EventQueue.invokeAndWait(() -> { });

        // The list holds the existing account 110 at index 0 and the new BR3 account appended at
        // index 1, two in all.
        Vector<?> listed = (Vector<?>) get(BranchDialog.getInstance(), "branches");
        assertEquals(2, listed.size());
        assertEquals("BR3", ((LedgerAccount) listed.get(1)).getBranchCode());
    }

    /** The branch account sent for a company carries the head office's city as its city. */
    @Test(timeout = 30000)
    public void submittedBranchCarriesTheCompanyCity() throws Exception {
        // Same setup as the first test, except the cached company info carries city Pune and code
        // HO1, and no existing branch account is added.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache.getInstance().configure(new BranchInfo());
        CompanyInfo headOffice = new CompanyInfo();
        set(headOffice, "companyCity", "Pune");
        set(headOffice, "companyCode", "HO1");
        set(ClientDataCache.getInstance(), "companyInfo", headOffice);
        ItemBalance branches = new ItemBalance();
        branches.setId(70L);
        ClientDataCache.getInstance().getGroupsById().put(70L, branches);
        GetRequestMessage reply = new GetRequestMessage();
        reply.setModuleName("HEADOFFICE");
        reply.setRequestType("GET_BRANCHES");
        set(reply, "requestKey", "GET_BRANCHES");
        set(reply, "branches", new Vector<>(List.of(company(130L, "West Branch"))));
        // The reply offers only company 130, so selector index 0 below is that company.
        assertTrue(MainApp.getInstance().handleMessage(reply));
        EventQueue.invokeAndWait(() -> { });

        java.io.ByteArrayOutputStream out = wire();
        ProductWindow window = (ProductWindow) get(BranchDialog.getInstance(), "window");
        EventQueue.invokeAndWait(() -> {
            window.getCodeField().setText("BR4");
            window.getBranchSelector().setIndex(0);
            BranchDialog.getInstance().submit();
        });
        LedgerAccount created = sent(out, LedgerAccount.class);
        assertEquals(130L, created.getBranchId());
        // The company info is the only place Pune is set, so the city on the sent account must
        // have been copied from it.
        assertEquals("Pune", get(created, "city"));
    }

    /**
     * Polls every 100 ms, up to 100 times (about ten seconds), for a visible window whose class is
     * exactly JDialog, so JDialog subclasses are skipped. It disposes the first one found on the
     * event thread. If none ever appears it returns quietly and the later assertions fail instead.
     */
    private static void closeDialog() throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible() && w.getClass() == JDialog.class) {
                    EventQueue.invokeAndWait(w::dispose);
                    return;
                }
            }
        }
    }

    /**
     * Builds a GET_BRANCHES entry with only its company id and branch name set, written by
     * reflection.
     */
    private static BranchCompany company(long id, String name) throws Exception {
        BranchCompany company = new BranchCompany();
        set(company, "companyId", id);
        set(company, "branchName", name);
        return company;
    }

    /** The companies the dialog's branch selector offers. */
    private static final class ProductWindowRows implements Runnable {
        /**
         * Written on the event thread and read by the test thread after invokeAndWait returns;
         * invokeAndWait's completion makes the write visible.
         */
        List<?> rows;

        @Override
        public void run() {
            // Reflective get throws checked exceptions that run cannot declare, so they are
            // wrapped; invokeAndWait then rethrows them to the test thread wrapped in an
            // InvocationTargetException.
            try {
                ProductWindow window = (ProductWindow) get(BranchDialog.getInstance(), "window");
                rows = (List<?>) get(window.getBranchSelector(), "items");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
