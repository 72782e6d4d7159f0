/*
 * Drives BranchConfigPanel against a ClientDataCache holding two groups, loaded as master data,
 * and one branch ledger. It checks the group names offered, the ids sent on save, and the text
 * BranchSelectionListener restores. The first test saves through the panel and decodes the
 * BranchConfig written to the wire() stream. It hands that config to BranchMessageHandler with
 * response id 1298 and selects the branch again. The second test puts a BranchConfig straight into
 * BranchRegistry and selects the branch. All panel work runs on the event thread through
 * invokeAndWait.
 */
package com.garleRo;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.branch.BranchConfig;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * Branch Configurations > Branch Config: the group fields offer the held groups, Submit sends their ids, and after
 * the save's reply the branch picked again shows its groups (runs under a display).
 */
public class BranchConfigSaveTest {

    private static ItemBalance group(long id, String name) {
        ItemBalance group = new ItemBalance();
        group.setId(id);
        group.setName(name);
        return group;
    }

    /**
     * Copies the field's data source rows before sorting, so the field's own vector is left
     * untouched and the check does not depend on load order.
     */
    private static Vector offered(Object field) throws Exception {
        Vector names = new Vector((Vector) PrintTestSupport.get(PrintTestSupport.get(field, "dataSource"), "rows"));
        java.util.Collections.sort(names);
        return names;
    }

    @Test(timeout = 30000)
    public void savedGroupsComeBackForTheBranch() throws Exception {
        PrintTestSupport.userDir();
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        Vector data = new Vector();
        data.add(group(1, "Stationery"));
        data.add(group(2, "Uniforms"));
        cache.loadMasterData(data);
        LedgerAccount north = new LedgerAccount();
        north.setId(110);
        north.setName("North Branch");
        north.setGroupId(70L);
        Vector accounts = new Vector();
        accounts.add(north);
        cache.setAccountInfo(accounts);

        BranchConfigPanel[] panel = new BranchConfigPanel[1];
        EventQueue.invokeAndWait(() -> {
            // The panel is created over the sale frame of the handler's dialog manager;
            // populateFields fills its lookups from the cache.
            panel[0] = new BranchConfigPanel(BranchMessageHandler.getInstance().getDialogManager().getSaleFrame(true), cache);
            panel[0].populateFields();
        });
        // each group field offers the held groups, the names the save looks up
        assertEquals(java.util.Arrays.asList("Stationery", "Uniforms"), offered(panel[0].ledgerGroupsField));
        assertEquals(java.util.Arrays.asList("Stationery", "Uniforms"), offered(panel[0].itemGroupsField));
        EventQueue.invokeAndWait(() -> {
            panel[0].branchField.selectValue("North Branch");
            // Names are written with a trailing semicolon each. The save maps them to ids:
            // "Stationery;" gives "1;" and "Stationery;Uniforms;" gives "1; 2;".
            panel[0].ledgerGroupsField.setText("Stationery;");
            panel[0].itemGroupsField.setText("Stationery;Uniforms;");
            panel[0].saveBranchConfig();
        });
        BranchConfig request = sent(out, BranchConfig.class);
        assertEquals("1;", request.getLedgerGroupIds());
        assertEquals("1; 2;", request.getItemGroupIds());

        // the stand-in keeps it and sends it back with 1298; the branch picked again shows its groups
        request.setResponse_id(1298);
        // The ledger field is cleared before the branch is selected again, so the text asserted
        // afterwards can only come from the saved config.
        EventQueue.invokeAndWait(() -> {
            BranchMessageHandler.getInstance().handleMessage(request);
            panel[0].ledgerGroupsField.setText("");
            // The listener is called with a null event, which this path accepts.
            new BranchSelectionListener(panel[0]).actionPerformed(null);
        });
        assertEquals("Stationery;", panel[0].ledgerGroupsField.getText());
        assertEquals("Stationery;Uniforms;", panel[0].itemGroupsField.getText());
    }

    /** A branch kept with item groups only shows those, and none of the groups shown before. */
    @Test(timeout = 30000)
    public void branchWithItemGroupsOnlyShowsThem() throws Exception {
        PrintTestSupport.userDir();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        Vector data = new Vector();
        data.add(group(1, "Stationery"));
        data.add(group(2, "Uniforms"));
        cache.loadMasterData(data);
        LedgerAccount north = new LedgerAccount();
        north.setId(110);
        north.setName("North Branch");
        north.setGroupId(70L);
        Vector accounts = new Vector();
        accounts.add(north);
        cache.setAccountInfo(accounts);
        BranchConfigPanel[] panel = new BranchConfigPanel[1];
        EventQueue.invokeAndWait(() -> {
            panel[0] = new BranchConfigPanel(BranchMessageHandler.getInstance().getDialogManager().getSaleFrame(true), cache);
            panel[0].populateFields();
            panel[0].branchField.selectValue("North Branch");
            // Both fields hold text before the selection, so the asserts show whether that old
            // text is replaced.
            panel[0].ledgerGroupsField.setText("Stationery;");
            panel[0].itemGroupsField.setText("Stationery;");
        });
        // A config for branch 110 with item group ids only. Selecting the branch must clear the
        // ledger field and show id 2 as "Uniforms;".
        BranchConfig itemsOnly = new BranchConfig();
        itemsOnly.setBranchId(110L);
        itemsOnly.setItemGroupIds("2;");
        com.as.client.asui.common.BranchRegistry.getInstance().getConfigs().put(110L, itemsOnly);

        EventQueue.invokeAndWait(() -> new BranchSelectionListener(panel[0]).actionPerformed(null));

        assertEquals("", panel[0].ledgerGroupsField.getText());
        assertEquals("Uniforms;", panel[0].itemGroupsField.getText());
    }
}
