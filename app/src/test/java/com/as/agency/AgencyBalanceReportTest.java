/*
 * Sets up a branch, runs the module installer, then registers one account group, 11, and one
 * ledger, 103, inside it. A hand-built balance reply for that group is handed to the agency module
 * on the event thread. The test then looks for the report window by name among the opened top
 * components, checks its only row, and closes the window at the end.
 */
package com.as.agency;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.BalanceEntry;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.BalanceReportMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Agency > Reports > Agency Balance Report: the server's answer (BalanceReportMessage Agency_Bal, a BalanceEntry per
 * ledger of the group asked) opens the report with the ledger and its balance (runs under a display).
 */
public class AgencyBalanceReportTest {

    @Test(timeout = 30000)
    public void balanceReplyListsTheGroupsLedgers() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new com.as.common.messages.CompanyInfo());
        cache.configure(branch);
        // The installer's restored step runs before any reply is handled.
        new Installer().restored();
        AccountGroup debtors = new AccountGroup();
        set(debtors, "id", 11L);
        set(debtors, "name", "Sundry Debtors");
        // Group 11 is the group that both the ledger's groupId and the reply's group id refer to;
        // column 1 of the report must show its name.
        cache.getAccountGroups().add(debtors);
        LedgerAccount sharma = new LedgerAccount();
        sharma.setId(103L);
        sharma.setName("Sharma Stores");
        set(sharma, "groupId", 11L);
        Vector ledgers = new Vector();
        ledgers.add(sharma);
        cache.setAccountInfo(ledgers);

        BalanceEntry entry = new BalanceEntry();
        set(entry, "ledgerId", 103L);
        set(entry, "debit", new BigDecimal("1500"));
        set(entry, "credit", BigDecimal.ZERO);
        Vector entries = new Vector();
        entries.add(entry);
        BalanceReportMessage reply = new BalanceReportMessage();
        reply.setModuleName("AGENCY");
        reply.setReportKey("Agency_Bal");
        reply.setGroupId(11L);
        // Ledger 103 is named both in the reply's ledger ids and in its single balance entry.
        reply.setLedgerIds(new Vector(java.util.Collections.singletonList(103L)));
        reply.setEntries(entries);
        // invokeAndWait waits until handleMessage has finished on the event thread before the
        // registry is searched.
        EventQueue.invokeAndWait(() -> AgencyModule.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = null;
        // If several opened windows carry this name, the last one found is kept.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "Agency Balance Report".equals(tc.getName())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        final AsuiReportPanelTopComponent shown = window;
        EventQueue.invokeAndWait(() -> {
            // The table is read on the event thread too; one entry in the reply gives one row,
            // with the group name in column 1 and the ledger name in column 2. Closing the window
            // at the end removes it from the opened set.
            assertEquals(1, shown.getTable().getRows().size());
            assertEquals("Sundry Debtors", shown.getTable().getDataSource().getValueAt(0, 1));
            assertEquals("Sharma Stores", shown.getTable().getDataSource().getValueAt(0, 2));
            shown.close();
        });
    }
}
