/*
 * Configures the cache with purchaseLayout 1 in the company settings, an empty PendingRequest as
 * user info, and mode A. It loads a Nos unit and a Pen item in it as master data, then triggers
 * the Purchase Voucher leaf on the event thread. The opened PurchaseTopComponent is searched for
 * the lookup whose model is titled Item List, and that lookup's rows must contain the Pen. Private
 * fields are written through serverSets.
 */
package com.as.jewlerry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.common.Currency;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.StockItem;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Purchase Voucher: the purchase window opens for the branch the user works in (its
 * settings are AppHelper's store, read for the tax fields) and its item field lists the company's
 * items (runs under a display).
 */
public class PurchaseVoucherWindowTest {

    @Test(timeout = 60000)
    public void purchaseVoucherLeafOpensTheWindowWithTheItems() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        CompanyInfo settings = new CompanyInfo();
        // purchaseLayout is set on the settings before they go into the branch that configure
        // reads.
        serverSets(settings, "purchaseLayout", 1);
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(settings);
        cache.configure(branch);
        cache.setUserInfo(new PendingRequest());
        serverSets(cache, "mode", "A");
        // the company's master lists as reply 621 hands them on: a unit, then an item in it
        Currency nos = new Currency();
        serverSets(nos, "id", 21L);
        serverSets(nos, "name", "Nos");
        StockItem pen = new StockItem();
        pen.setId(41L);
        pen.setName("Pen");
        serverSets(pen, "code", "PEN");
        // currencyId 21 ties the Pen to the Nos unit loaded just before it.
        serverSets(pen, "currencyId", 21L);
        Vector data = new Vector();
        data.add(nos);
        data.add(pen);
        cache.loadMasterData(data);

        MenuNode leaf = new MenuNode("Purchase Voucher");
        leaf.setNodeCode(210);
        leaf.setParentCode(5007);
        EventQueue.invokeAndWait(() -> JewelleryMenuProvider.getInstance().onNodeAction(leaf));

        // invokeAndWait has returned, so the leaf action has finished before the window is looked
        // up.
        PurchaseTopComponent window = PurchaseTopComponent.findInstance();
        assertTrue(window.isOpened());
        LookupField items = itemField(window);
        assertNotNull(items);
        // contains compares with equals, and the rows are read with getRows(false).
        assertTrue(items.getModel().getRows(false).contains(pen));
    }

    /** The window's lookup that lists the items. */
    private static LookupField itemField(Container c) {
        // Depth-first search, first match wins. The model is checked for null before its title is
        // read, so lookups without a model are skipped. Returns null when nothing matches.
        for (Component child : c.getComponents()) {
            if (child instanceof LookupField && ((LookupField) child).getModel() != null
                    && "Item List".equals(((LookupField) child).getModel().getTitle())) {
                return (LookupField) child;
            }
            if (child instanceof Container) {
                LookupField found = itemField((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void serverSets(Object target, String field, Object value) throws Exception {
        // Climbs from the runtime class through each superclass; a NoSuchFieldException moves the
        // search up a level. Once the climb passes Object, it throws with the field name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // declared in a superclass
            }
        }
        throw new NoSuchFieldException(field);
    }
}
