/*
 * Builds the explorer tree for a company whose module flags are switched on by reflection, after
 * the finance and branch installers are restored. It checks that the Branch Accounting node holds
 * exactly one Data Input child. That child's first leaf must be Branch Transfer Slip, with node
 * code 624 under parent code 5031.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.BranchInfo;
import com.as.interfaces.cellRenderer.MenuNode;
import java.lang.reflect.Field;
import java.nio.file.Files;
import javax.swing.tree.TreeModel;
import org.junit.Test;

import static org.junit.Assert.*;

/** The explorer tree: a company with the branch module gets the node the branch Installer registers (5031). */
public class BranchTreeTest {

    @Test
    public void inputFormsTreeHoldsTheBranchTransferSlip() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        // the company's module flags (branch tree, branch accounting), as the server sends them
        for (String name : new String[]{"jewelleryIndustry", "branchMode"}) {
            Field flag = BranchInfo.class.getDeclaredField(name);
            flag.setAccessible(true);
            flag.set(branch, true);
        }
        cache.configure(branch);
        // The cache's private mode field is set to "M" before the installers run.
        Field mode = ClientDataCache.class.getDeclaredField("mode");
        mode.setAccessible(true);
        mode.set(cache, "M");
        // Both installers are restored before buildTree is called, so the tree includes what they
        // register.
        new com.as.finance.Installer().restored();
        new Installer().restored();

        TreeModel tree = ReportMenuBuilder.getInstance().buildTree(2);
        MenuNode root = (MenuNode) tree.getRoot();
        MenuNode module = null;
        // Every root child is checked by label; if several match, the last one is kept, and if
        // none matches, module stays null and the next assertion fails.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).toString().equals("Branch Accounting")) {
                module = (MenuNode) root.getChildAt(i);
            }
        }
        assertNotNull(module);
        // Exactly one child also checks that no other section is added under Branch Accounting.
        assertEquals(1, module.getChildCount());
        MenuNode dataInput = (MenuNode) module.getChildAt(0);
        assertEquals("Data Input", dataInput.toString());
        MenuNode slip = (MenuNode) dataInput.getChildAt(0);
        assertEquals("Branch Transfer Slip", slip.toString());
        assertEquals(624, slip.getNodeCode());
        assertEquals(5031, slip.getParentCode());
    }
}
