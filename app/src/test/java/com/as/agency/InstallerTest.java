/*
 * Checks that the agency module's Installer puts an "Agency Module" branch into the report menu
 * tree for a BOP-enabled company. The test sets up the client cache with a branch whose
 * server-side fields are forced in by reflection. It then runs the finance and agency Installers
 * and builds the tree. Finally it walks root, then "Reports", then "Agency Register", and checks
 * that leaf's codes.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.BranchInfo;
import com.as.interfaces.cellRenderer.MenuNode;
import java.lang.reflect.Field;
import java.nio.file.Files;
import javax.swing.tree.TreeModel;
import org.junit.Test;

import static org.junit.Assert.*;

/** The agency Installer's menu: with BOP enabled, ReportMenuBuilder adds the agency branch (5017) after finance. */
public class InstallerTest {

    @Test
    public void bopCompanyTreeHasTheAgencyReports() throws Exception {
        // Set before any window class loads, so the test can run without a screen; the temp
        // netbeans.user directory keeps platform state out of the real user directory.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        // bopEnabled has no setter here, so serverSets writes it straight into the field, as the
        // server's reply would.
        serverSets(branch, "bopEnabled", true);
        cache.configure(branch);
        // a user of access level M, as after the login reply
        serverSets(cache, "mode", "M");
        // The finance Installer runs first, so its branch is registered before the agency one.
        new com.as.finance.Installer().restored();
        new Installer().restored();

        TreeModel tree = ReportMenuBuilder.getInstance().buildTree(3);
        MenuNode root = (MenuNode) tree.getRoot();
        MenuNode agency = null;
        // Scans every child without breaking, so if two children share the label the last one
        // wins; if none matches, agency stays null and the next assertion fails.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).toString().equals("Agency Module")) {
                agency = (MenuNode) root.getChildAt(i);
            }
        }
        assertNotNull(agency);
        MenuNode reports = (MenuNode) agency.getChildAt(0);
        assertEquals("Reports", reports.toString());
        MenuNode register = null;
        for (int i = 0; i < reports.getChildCount(); i++) {
            if (reports.getChildAt(i).toString().equals("Agency Register")) {
                register = (MenuNode) reports.getChildAt(i);
            }
        }
        assertEquals(602, register.getNodeCode());
        assertEquals(5017, register.getParentCode());
    }

    /**
     * Walks from the object's runtime class up through its superclasses and sets the first field
     * with this name, private or not. A field in a subclass therefore hides one of the same name
     * higher up. If no class in the chain declares the field, NoSuchFieldException is thrown after
     * the walk.
     */
    static void serverSets(Object target, String field, Object value) throws Exception {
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
