/*
 * Two tests share a login-like setup: a branch ledger with id 110 and account type J in the
 * accounts map, and warehouse 11 tied to branch 110, loaded as a master list. One test opens the
 * Branches List, selects the first row and clicks Delete Branch in its popup, then checks the
 * decoded request's command and warehouse id. The other fires the Branch Transfer Slip leaf
 * through the branch module and checks that the window opens with the branch among its from-branch
 * choices.
 */
package com.garleRo;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.WarehouseMessage;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Vector;
import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * The branches' warehouses come with the login's master lists (621): Delete Branch of a branch held at login names its
 * warehouse (it said "Branch not Define"), and Data Input > Branch Transfer Slip opens its window offering the branches
 * (it handed the form to module 5003, which the build lacks). Runs under a display.
 */
public class BranchWarehouseTest {

    /**
     * Prepares the user directory and company through the support helpers and restores the branch
     * Installer. It then adds one branch ledger and loads one warehouse whose branch id of 110
     * ties it to that ledger.
     */
    private static ClientDataCache loggedIn() throws Exception {
        PrintTestSupport.userDir();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        new Installer().restored();
        LedgerAccount north = new LedgerAccount();
        north.setId(110);
        PrintTestSupport.set(north, "accountId", 110L);
        PrintTestSupport.set(north, "accountName", "North Branch");
        PrintTestSupport.set(north, "accountType", "J");
        cache.getAccountsById().put(110L, north);
        WarehouseMessage warehouse = new WarehouseMessage();
        PrintTestSupport.set(warehouse, "warehouseId", 11L);
        warehouse.setWarehouseName("North Branch");
        warehouse.setBranchId(110L);
        Vector masterLists = new Vector();
        masterLists.add(warehouse);
        // The warehouse enters the cache through loadMasterData rather than being put into a list
        // directly.
        cache.loadMasterData(masterLists);
        return cache;
    }

    @Test(timeout = 30000)
    public void deleteBranchHeldAtLoginNamesItsWarehouse() throws Exception {
        // The stream is installed before setup, so every write, including the delete request, is
        // captured.
        ByteArrayOutputStream out = wire();
        loggedIn();
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent branches = new AsuiReportPanelTopComponent();
            branches.setReportType("Branches List");
            branches.open();
            branches.getTable().getJTable().setRowSelectionInterval(0, 0);
            // the row's popup item, as the user picks it
            ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Delete Branch", branches.getTable().getPopupMenu())).doClick();
            branches.close();
        });
        LedgerAccount request = sent(out, LedgerAccount.class);
        assertEquals("DELETE_BRANCH", request.getCommand());
        // 11 is the warehouse tied to branch 110 in loggedIn, so the request must name the
        // branch's warehouse.
        assertEquals(11L, PrintTestSupport.get(request, "warehouseId"));
    }

    @Test(timeout = 30000)
    public void transferSlipLeafOpensItsWindowWithTheBranches() throws Exception {
        loggedIn();
        // The leaf is built by hand with code 624, the code the tree test expects for the Branch
        // Transfer Slip leaf.
        MenuNode leaf = new MenuNode("Branch Transfer Slip");
        leaf.setNodeCode(624);
        // Results are gathered on the event thread into an array the lambda can write, and
        // asserted afterwards.
        Object[] seen = new Object[2];
        EventQueue.invokeAndWait(() -> {
            BranchModule.instance.onNodeAction(leaf);
            BranchTransferTopComponent window = BranchTransferTopComponent.findInstance();
            seen[0] = window.isOpened();
            try {
                BranchTransferPanel panel = (BranchTransferPanel) PrintTestSupport.get(window, "branchPanel");
                // items is the combo's private list of choices, read by reflection.
                seen[1] = PrintTestSupport.get(panel.fromBranchCS, "items");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The window is closed inside the same task, so it does not stay open for later tests.
            window.close();
        });
        assertEquals(Boolean.TRUE, seen[0]);
        assertTrue(((List) seen[1]).contains("North Branch"));
    }
}
