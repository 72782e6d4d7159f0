package com.garleRo;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.nio.file.Files;

import org.junit.Test;

/** Branch Accounting > Reports > Branches List: the branch ledgers (account type J) the login holds are listed (runs under a display). */
public class BranchesListTest {

    @Test(timeout = 30000)
    public void branchesListListsTheBranchLedgers() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(new BranchInfo());
        new Installer().restored();
        for (long id : new long[] {110, 112}) {
            LedgerAccount ledger = new LedgerAccount();
            ledger.setId(id);
            ledger.setGroupId(70L);
            PrintTestSupport.set(ledger, "accountName", id == 110 ? "North Branch" : "Head Office");
            PrintTestSupport.set(ledger, "accountType", id == 110 ? "J" : "R");
            cache.getAccountsById().put(id, ledger);
        }

        Object[] cells = new Object[2];
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
            window.setReportType("Branches List");
            window.open();
            cells[0] = window.getTable().getDataSource().getValueAt(0, 2);
            cells[1] = window.getTable().getDataSource().getValueAt(1, 2);
            window.close();
        });
        assertEquals("North Branch", cells[0]);
        assertEquals("", cells[1]);
    }
}
