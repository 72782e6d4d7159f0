/*
 * Configures the client cache for a company, sets access mode M by reflection, restores the
 * finance Installer and asks ReportMenuBuilder for tree 3. The first module node under the root
 * must be Finance, its first child must be Reports, and the Trial Balance entry under Reports must
 * carry parent code 5001.
 */
package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.BranchInfo;
import com.as.interfaces.cellRenderer.MenuNode;
import java.lang.reflect.Field;
import java.nio.file.Files;
import javax.swing.tree.TreeModel;
import org.junit.Test;

import static org.junit.Assert.*;

/** The explorer tree: the finance Installer's branch is the first module node ReportMenuBuilder adds. */
public class ExplorerTreeTest {

    @Test
    public void reportsTreeStartsWithTheFinanceBranch() throws Exception {
        // Headless mode and a new temporary user directory are set before the cache is used, so
        // the test needs no display and uses a directory of its own.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        cache.configure(branch);
        // a user of access level M, as after the login reply
        Field mode = ClientDataCache.class.getDeclaredField("mode");
        mode.setAccessible(true);
        mode.set(cache, "M");
        new Installer().restored();

        TreeModel tree = ReportMenuBuilder.getInstance().buildTree(3);
        MenuNode root = (MenuNode) tree.getRoot();
        MenuNode finance = (MenuNode) root.getChildAt(0);
        assertEquals("Finance", finance.toString());
        MenuNode reports = (MenuNode) finance.getChildAt(0);
        assertEquals("Reports", reports.toString());
        MenuNode trialBalance = null;
        // The loop scans every child and keeps the last one named Trial Balance; if there is none,
        // the variable stays null.
        for (int i = 0; i < reports.getChildCount(); i++) {
            if (reports.getChildAt(i).toString().equals("Trial Balance")) {
                trialBalance = (MenuNode) reports.getChildAt(i);
            }
        }
        assertEquals(5001, trialBalance.getParentCode());
    }
}
