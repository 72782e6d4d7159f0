/*
 * Sets up a type-A user by hand, loads a unit and an item in it as master data, restores the
 * jewellery Installer and captures the wire. Opening the Item Type leaf and adding Gold Ring as
 * Main Metal must send an ItemTypeMessage for item 51 with type 1. That same message is dispatched
 * back through the cache as the server's answer. Row 0 of the window must then show the item name
 * in column 1 and the type name in column 2.
 */
package com.as.jewlerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Currency;
import com.as.common.ItemTypeMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.StockItem;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Data Input > Item Type: an item of the company picked as Main Metal is sent as its item
 * type, and the server's answer lists it in the window (runs under a display).
 */
public class ItemTypeAddTest {

    @Test(timeout = 60000)
    public void pickedItemIsSentAsMainMetalAndListed() throws Exception {
        // Server.IP and a fresh netbeans.user directory are set before the cache is configured.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        PrintTestSupport.set(cache, "mode", "A");
        // the company's master lists as reply 621 hands them on: a unit, then an item in it
        Currency nos = new Currency();
        PrintTestSupport.set(nos, "id", 21L);
        PrintTestSupport.set(nos, "name", "Nos");
        StockItem ring = new StockItem();
        ring.setId(51L);
        ring.setName("Gold Ring");
        PrintTestSupport.set(ring, "code", "GR");
        // currencyId 21 points at the Nos unit built just above, which comes first in the list.
        PrintTestSupport.set(ring, "currencyId", 21L);
        Vector data = new Vector();
        data.add(nos);
        data.add(ring);
        cache.loadMasterData(data);
        new Installer().restored();
        ByteArrayOutputStream out = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Item Type");
        leaf.setNodeCode(459);
        leaf.setParentCode(5007);
        EventQueue.invokeAndWait(() -> {
            JewelleryMenuProvider.getInstance().onNodeAction(leaf);
            // The window is taken from the factory after the leaf action has run; the same call
            // later reaches it again to read the row.
            JewelItemTypeDialog window = JewelMessageHandler.getInstance().getWindowFactory().getJewelItemTypeDialog(false);
            window.itemPicker.setSelectedText("Gold Ring");
            window.typeCombo.setSelectedItem("Main Metal");
            window.addButton.doClick();
        });
        ItemTypeMessage sent = PrintTestSupport.sent(out, ItemTypeMessage.class);
        assertNotNull(sent);
        assertEquals(51L, sent.getItemId());
        // The type chosen as Main Metal is sent as item type 1.
        assertEquals(1L, sent.getItemType());

        // the server sends the saved type back
        cache.dispatchMessage(sent);
        Object[] row = new Object[2];
        EventQueue.invokeAndWait(() -> {
            JewelItemTypeDialog window = JewelMessageHandler.getInstance().getWindowFactory().getJewelItemTypeDialog(false);
            row[0] = window.getValueAt(0, 1);
            row[1] = window.getValueAt(0, 2);
            // The values are copied out before dispose, so the assertions can run on the test
            // thread.
            window.dispose();
        });
        assertEquals("Gold Ring", row[0]);
        assertEquals("Main Metal", row[1]);
    }
}
