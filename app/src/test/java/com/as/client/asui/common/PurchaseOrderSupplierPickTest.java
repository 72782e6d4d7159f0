/*
 * Checks that choosing a supplier by name in the purchase order panel yields the LedgerAccount
 * instance itself. The ledger is put into the cache's by-id map, its by-name map and its account
 * records before the panel is built. On the event thread, refreshAccounts fills the supplier field
 * and the name is chosen. assertSame then requires the very object that was registered, not an
 * equal copy and not its name.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertSame;

import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Purchase order (needs a display): the supplier picked is the ledger itself, as the line's Add reads it
 * (PurchaseOrderPanel.addItemToTable casts the supplier field's chosen row to LedgerAccount; it threw when the
 * field listed names).
 */
public class PurchaseOrderSupplierPickTest {

    @Test(timeout = 60000)
    public void theSupplierPickedIsItsLedger() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        PrintTestSupport.set(cache, "mode", "A");
        LedgerAccount kumar = new LedgerAccount();
        kumar.setId(105L);
        kumar.setName("Kumar Supplies");
        kumar.setGroupId(7L);
        // The ledger goes into all three of the cache's collections used here under the same id
        // and name.
        cache.getLedgerAccountsById().put(105L, kumar);
        cache.getLedgerAccountsByName().put("Kumar Supplies", kumar);
        cache.getAccountRecords().add(kumar);

        Object[] picked = new Object[1];
        EventQueue.invokeAndWait(() -> {
            PurchaseOrderPanel panel = new PurchaseOrderPanel(cache, PurchaseOrderTopComponent.findInstance());
            // refreshAccounts is called only after the ledger is in the cache, so the field is
            // filled from the cache as it now stands.
            panel.refreshAccounts();
            panel.supplierField.setSelectedText("Kumar Supplies");
            picked[0] = panel.supplierField.getSelectedObject();
        });
        // Identity, not equality, is checked, because the selected row has to be castable to
        // LedgerAccount.
        assertSame(kumar, picked[0]);
    }
}
