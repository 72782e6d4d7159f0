/*
 * Configures a headless cache for a corporate company with a user of access level M, then restores
 * the finance Installer and the jewellery one, in that order. It checks that window code 5007 is
 * the jewellery message handler. The tree ReportMenuBuilder builds for 3 must have a Jewellery
 * Module branch whose first child is Reports. That branch must hold Repair Slip Report with parent
 * code 5007. Fields the server would fill are written by reflection through serverSets.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.BranchInfo;
import com.as.interfaces.cellRenderer.MenuNode;
import java.lang.reflect.Field;
import java.nio.file.Files;
import javax.swing.tree.TreeModel;
import org.junit.Test;

import static org.junit.Assert.*;

/** The jewellery Installer: 5007 is its handler, and ReportMenuBuilder builds its branch for a corporate company. */
public class InstallerTest {

    @Test
    public void explorerTreeHasTheJewelleryBranchWithItsReports() throws Exception {
        // Headless mode is set first, since this test shows no window, unlike the display-bound
        // tests around it.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        // corporateEnabled is set on the branch before configure reads it.
        serverSets(branch, "corporateEnabled", true);
        cache.configure(branch);
        // a user of access level M, as after the login reply
        serverSets(cache, "mode", "M");
        new com.as.finance.Installer().restored();
        new Installer().restored();

        assertSame(JewelMessageHandler.getInstance(), cache.getWindow(5007));
        TreeModel tree = ReportMenuBuilder.getInstance().buildTree(3);
        MenuNode root = (MenuNode) tree.getRoot();
        MenuNode jewellery = null;
        // Root children are matched by their label; if several match, the last one wins, and no
        // match leaves null for assertNotNull.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).toString().equals("Jewellery Module")) {
                jewellery = (MenuNode) root.getChildAt(i);
            }
        }
        assertNotNull(jewellery);
        MenuNode reports = (MenuNode) jewellery.getChildAt(0);
        assertEquals("Reports", reports.toString());
        MenuNode repairSlips = null;
        for (int i = 0; i < reports.getChildCount(); i++) {
            if (reports.getChildAt(i).toString().equals("Repair Slip Report")) {
                repairSlips = (MenuNode) reports.getChildAt(i);
            }
        }
        assertEquals(5007, repairSlips.getParentCode());
    }

    /**
     * Starts at the runtime class and climbs through its superclasses, setting the first field
     * with that name even if it is private. If Object has no such field either, it throws
     * NoSuchFieldException. It is package-visible, so other tests in this package can reach it.
     */
    static void serverSets(Object target, String field, Object value) throws Exception {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(field);
    }
}
