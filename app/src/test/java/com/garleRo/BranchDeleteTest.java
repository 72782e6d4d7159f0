/*
 * Checks the Delete Branch command of the Branches List report and the handling of its answer.
 * Branch ledger 111 is put in the cache, then a RENAME_BRANCH message with response id 888 passes
 * through BranchMessageHandler, which must file a warehouse for 111 in BranchRegistry. The
 * report's menu listener is then fired on the event thread. The LedgerAccount written to the
 * wire() stream is decoded, and a reply is handed back that must remove the warehouse.
 */
package com.garleRo;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BranchRegistry;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ClientTaxMasterMessage;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * Branch Accounting > Reports > Branches List, right-click Delete Branch on a renamed branch: the delete is sent,
 * and the stand-in's answer (ClientTaxMasterMessage DELETE_BRANCH, 50) drops the branch's warehouse (runs under a display).
 */
public class BranchDeleteTest {

    @Test(timeout = 30000)
    public void deletedBranchLeavesTheRegistry() throws Exception {
        PrintTestSupport.userDir();
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        // The Installer of this package, run directly so its startup code is done before the
        // handler is used.
        new Installer().restored();
        LedgerAccount south = new LedgerAccount();
        south.setId(111);
        // Both the id and the private accountId field are set to 111, along with the name and
        // account type "J".
        PrintTestSupport.set(south, "accountId", 111L);
        PrintTestSupport.set(south, "accountName", "South Branch");
        PrintTestSupport.set(south, "accountType", "J");
        cache.getAccountsById().put(111L, south);
        // the rename's answer (888) files the branch's warehouse, which the delete names
        LedgerAccount renamed = new LedgerAccount();
        PrintTestSupport.set(renamed, "accountId", 111L);
        PrintTestSupport.set(renamed, "accountName", "South Branch Pune");
        renamed.setCommand("RENAME_BRANCH");
        renamed.setModuleName("BRANCH");
        renamed.setResponse_id(888);
        BranchMessageHandler.getInstance().handleMessage(renamed);
        assertNotNull(BranchRegistry.getInstance().getWarehouses().get(111L));

        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
            window.setReportType("Branches List");
            window.open();
            // Row 0 is selected; the cache holds one account, ledger 111.
            window.getTable().getJTable().setRowSelectionInterval(0, 0);
            try {
                // menuActionListener is a private field of the data source, read by reflection.
                // The event is built from a JMenuItem labelled Delete Branch with the same action
                // command.
                ActionListener menu = (ActionListener) PrintTestSupport.get(window.getTable().getDataSource(), "menuActionListener");
                menu.actionPerformed(new ActionEvent(new JMenuItem("Delete Branch"), ActionEvent.ACTION_PERFORMED, "Delete Branch"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            window.close();
        });
        LedgerAccount request = sent(out, LedgerAccount.class);
        assertEquals("DELETE_BRANCH", request.getCommand());
        // The delete must carry the DELETE_BRANCH command and the selected branch's account id
        // 111.
        assertEquals(111L, request.getAccountId());

        // the stand-in drops the ledger and answers as BranchMessageHandler.handleDeleteBranch reads it
        ClientTaxMasterMessage reply = new ClientTaxMasterMessage();
        reply.setModuleName("BRANCH");
        reply.setMsg_key("DELETE_BRANCH");
        PrintTestSupport.set(reply, "responseCode", 50);
        // The branch id is given twice, as the string "111" in id and as the int 111 in branchId;
        // the registry is checked under the Long key 111L.
        PrintTestSupport.set(reply, "id", "111");
        PrintTestSupport.set(reply, "branchId", 111);
        EventQueue.invokeAndWait(() -> BranchMessageHandler.getInstance().handleMessage(reply));
        assertNull(BranchRegistry.getInstance().getWarehouses().get(111L));
    }
}
