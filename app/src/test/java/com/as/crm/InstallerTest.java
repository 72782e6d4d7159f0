/*
 * Checks the explorer tree ReportMenuBuilder builds once the CRM Installer is restored for a user
 * of mode C on a branch with crmStatus 1. serverSets writes those private fields by reflection,
 * putting branch and cache in the state a login reply leaves. The test then walks root, CRM and
 * Reports and checks the codes of the "Service Call Report" node.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.BranchInfo;
import com.as.interfaces.cellRenderer.MenuNode;
import java.lang.reflect.Field;
import java.nio.file.Files;
import javax.swing.tree.TreeModel;
import org.junit.Test;

import static org.junit.Assert.*;

/** The CRM Installer's menu: a "C" user's explorer tree is the CRM branch that ReportMenuBuilder asks 5032 for. */
public class InstallerTest {

    @Test
    public void explorerTreeOfCrmUserIsTheCrmBranchWithItsReports() throws Exception {
        // Headless mode lets the tree be built without a display.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        serverSets(branch, "crmStatus", 1);
        cache.configure(branch);
        // a user of access level C, as after the login reply
        serverSets(cache, "mode", "C");
        new Installer().restored();

        TreeModel tree = ReportMenuBuilder.getInstance().buildTree(3);
        MenuNode crm = (MenuNode) ((MenuNode) tree.getRoot()).getChildAt(0);
        assertEquals("CRM", crm.toString());
        MenuNode reports = (MenuNode) crm.getChildAt(0);
        assertEquals("Reports", reports.toString());
        MenuNode serviceCalls = null;
        // Children are scanned by name rather than position, and the last one named "Service Call
        // Report" is kept.
        for (int i = 0; i < reports.getChildCount(); i++) {
            if (reports.getChildAt(i).toString().equals("Service Call Report")) {
                serviceCalls = (MenuNode) reports.getChildAt(i);
            }
        }
        assertEquals(637, serviceCalls.getNodeCode());
        assertEquals(5032, serviceCalls.getParentCode());
    }

    /**
     * Looks for the field on the object's class and then on each superclass in turn, so inherited
     * private fields can be set; setAccessible lifts the access check.
     */
    static void serverSets(Object target, String field, Object value) throws Exception {
        Class<?> c = target.getClass();
        while (c.getDeclaredFields().length >= 0) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }
}
